package com.solranex.neighbors.activity;

import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.JsonMapper;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.MyInfoReturn;

/**
 * 修改密码的返回：成功时记下新密码（自动登录用）并清空输入，提示服务器的消息
 */
class ChangePasswordCallback extends com.a.a.a.f {
	final SecurityActivity activity;

	ChangePasswordCallback(SecurityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int statusCode, String content) {
		try {
			MyInfoReturn vo = JsonMapper.getInstance().fromJson(content, MyInfoReturn.class);
			if ("1".equals(vo.getSuccess())) {
				AppPrefs.setPassword(activity, activity.newPasswordInput.getText().toString().trim());
				activity.passwordInput.setText("");
				activity.newPasswordInput.setText("");
				activity.newPassword2Input.setText("");
			}
			ToastUtils.show(activity, vo.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.a(statusCode, content);
	}

	@Override
	public void a(Throwable error, String content) {
		ToastUtils.showNetworkError(activity);
		super.a(error, content);
	}
}
