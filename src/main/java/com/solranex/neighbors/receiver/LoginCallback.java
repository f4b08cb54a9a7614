/*
 * Receives the reply to the re-login POST sent by MyPushMessageReceiver.autoLogin. When the
 * request fails, it reopens the forced-logout dialog with the original message, so the user
 * chooses again between relogin and exit.
 */
package com.solranex.neighbors.receiver;

import android.content.Context;

import com.solranex.neighbors.util.JsonMapper;
import com.solranex.neighbors.util.ResponseHandler;
import com.solranex.neighbors.util.UserSession;
import com.solranex.neighbors.vo.LoginReturn;

class LoginCallback extends ResponseHandler {
	final MyPushMessageReceiver receiver;
	final Context context;
	final String message;

	LoginCallback(MyPushMessageReceiver receiver, Context context, String message) {
		this.receiver = receiver;
		this.context = context;
		this.message = message;
	}

	// success
	@Override
	public void onSuccess(final int statusCode, final String response) {
		JsonMapper mapper = JsonMapper.getInstance();
		try {
			LoginReturn loginReturn = mapper.fromJson(response,
					LoginReturn.class);
			// Only a reply that carries a user object marks the session as logged in and saves
			// that user. A null object or a parse error leaves the session unchanged.
			if (loginReturn.getRsObject() != null) {
				UserSession.setLoggedIn(context, true);
				UserSession.saveUserInfo(context, loginReturn.getRsObject());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// failure
	@Override
	public void onFailure(final Throwable error, final String content) {
		receiver.showForceLogoutDialog(context, message);
	}

}
