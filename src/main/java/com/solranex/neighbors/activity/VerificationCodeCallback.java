package com.solranex.neighbors.activity;

import com.solranex.neighbors.util.JsonMapper;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.MyInfoReturn;

/**
 * Asks the server to send a verification code to the number: "get code" stays disabled while the
 * request runs, then the server's message is shown.
 */
class VerificationCodeCallback extends com.a.a.a.f {

	final RegActivity activity;

	VerificationCodeCallback(RegActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		activity.checkCodeView.setEnabled(false);
		super.a();
	}

	@Override
	public void a(String content) {
		try {
			MyInfoReturn vo = JsonMapper.getInstance().fromJson(content, MyInfoReturn.class);
			ToastUtils.show(activity, vo.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.a(content);
	}

	@Override
	public void b() {
		activity.checkCodeView.setEnabled(true);
		super.b();
	}

}
