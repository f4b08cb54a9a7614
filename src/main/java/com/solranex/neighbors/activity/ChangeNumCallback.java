/*
 * On a successful phone-number change, stores the new number as the login name in AppPrefs, using
 * the context held by ResultCallback.
 */
package com.solranex.neighbors.activity;

import com.solranex.neighbors.util.AppPrefs;

/**
 * 修改手机号的返回：成功时新号码即为登录名
 */
class ChangeNumCallback extends ResultCallback {
	final String newMobile;

	ChangeNumCallback(SecurityActivity activity, String newMobile) {
		super(activity);
		this.newMobile = newMobile;
	}

	@Override
	void onSuccess() {
		AppPrefs.setLoginName(context, newMobile);
	}
}
