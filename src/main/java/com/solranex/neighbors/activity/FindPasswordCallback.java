package com.solranex.neighbors.activity;

import com.solranex.neighbors.util.JsonMapper;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.MyInfoReturn;

/**
 * Shows the server's answer; a reset password closes the screen.
 */
class FindPasswordCallback extends com.a.a.a.f {
	final FindPasswordActivity activity;
	final boolean finishOnSuccess;

	FindPasswordCallback(FindPasswordActivity activity, boolean finishOnSuccess) {
		this.activity = activity;
		this.finishOnSuccess = finishOnSuccess;
	}

	@Override
	public void a(int statusCode, String content) {
		try {
			MyInfoReturn vo = JsonMapper.getInstance().fromJson(content, MyInfoReturn.class);
			ToastUtils.show(activity, vo.getMessage());
			if (finishOnSuccess && "1".equals(vo.getSuccess())) {
				activity.finishWithAnimation();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void a(Throwable error, String content) {
		ToastUtils.showNetworkError(activity);
	}
}
