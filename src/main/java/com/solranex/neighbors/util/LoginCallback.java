/*
 * Handles the login response for requests sent by UserSession.login. When the result holds a user
 * object, it marks the session logged in and stores the user and the password; when the context is
 * a BaseActivity, it also opens MainActivity and finishes the current screen. The loading dialog
 * is shown on start and dismissed on success or failure.
 */
package com.solranex.neighbors.util;

import android.content.Context;
import android.content.Intent;

import com.solranex.neighbors.activity.MainActivity;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.vo.LoginReturn;

final class LoginCallback extends ResponseHandler {

	final Context context;

	final String password;
	
	final String version;
	
	LoginCallback(Context context, String password, String version) {
		this.context = context;
		this.password = password;
		this.version = version;
	}

	@Override
	public void onStart() {
		if(context instanceof BaseActivity){
			LoadingDialog.show(context);
		}
		super.onStart();
	}

	@Override
	public void onSuccess(String content) {
		try {
			LoginReturn vo = JsonMapper.getInstance().fromJson(content, LoginReturn.class);
			// A non-null rsObject is what marks a successful login; otherwise only the server
			// message is shown.
			if (vo.getRsObject() != null) {
				UserSession.setLoggedIn(context, true);
				AppConfig.forceRelogin = false;
				UserSession.saveUserInfo(context, vo.getRsObject());
				AppPrefs.setPassword(context, password);
				if(context instanceof BaseActivity){
					Intent intent =new Intent(context, MainActivity.class);
					intent.putExtra("version", version);
					context.startActivity(intent);
					((BaseActivity) context).finishWithAnimation();
				}
			}
			// If fromJson returns null or any step throws, the exception is printed and control
			// still reaches the dismiss below.
			ToastUtils.show(context, vo.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(context instanceof BaseActivity){
			LoadingDialog.dismiss();
		}
		super.onSuccess(content);
	}

	@Override
	public void onFailure(Throwable t, String strMsg) {
		if(context instanceof BaseActivity){
			LoadingDialog.dismiss();
		}
		super.onFailure(t, strMsg);
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

}
