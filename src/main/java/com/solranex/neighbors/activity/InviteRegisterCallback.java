package com.solranex.neighbors.activity;

import android.content.Intent;

import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.JsonMapper;
import com.solranex.neighbors.util.ResponseHandler;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.MyInfoReturn;

/**
 * Invite-code check before registering: a code the server accepts (success "1", the code in
 * rsObject) is kept as AppConfig.inviteCode and the register screen takes this screen's place, its
 * result going on to login; otherwise the server's message is shown.
 */
class InviteRegisterCallback extends ResponseHandler {

	final InviteActivity activity;

	InviteRegisterCallback(InviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String content) {
		try {
			MyInfoReturn vo = JsonMapper.getInstance().fromJson(content, MyInfoReturn.class);
			// The constant goes first, so a null success field counts as failure.
			if ("1".equals(vo.getSuccess())) {
				AppConfig.inviteCode = vo.getRsObject();
				Intent intent = new Intent(activity, RegActivity.class);
				// FORWARD_RESULT passes RegActivity's result back to whoever started this screen
				// for a result.
				intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
				activity.startActivity(intent);
				// Finished after the start, so RegActivity takes this screen's place.
				activity.finishWithAnimation();
			} else {
				ToastUtils.show(activity, vo.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onSuccess(content);
	}

}
