/*
 * After a successful password change, saves the new password to AppPrefs and empties all three
 * password fields of SecurityActivity.
 */
package com.solranex.neighbors.activity;

import com.solranex.neighbors.util.AppPrefs;

/**
 * 修改密码的返回：成功时记下新密码（自动登录用）并清空输入
 */
class ChangePasswordCallback extends ResultCallback {
	final SecurityActivity activity;

	ChangePasswordCallback(SecurityActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	void onSuccess() {
		// Read before the fields are cleared below; reading it afterwards would store an empty
		// password.
		AppPrefs.setPassword(activity, activity.newPasswordInput.getText().toString().trim());
		activity.passwordInput.setText("");
		activity.newPasswordInput.setText("");
		activity.newPassword2Input.setText("");
	}
}
