package com.solranex.neighbors.activity;

import com.solranex.neighbors.util.ToastUtils;

/**
 * Hands the order the server returns to the order screen; a failure shows the network error.
 */
class ConsumeOrderCallback extends com.a.a.a.f {

	final ConsumeOKActivity activity;

	ConsumeOrderCallback(ConsumeOKActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int statusCode, String content) {
		activity.bindOrder(content);
		super.a(statusCode, content);
	}

	@Override
	public void a(Throwable error, String content) {
		ToastUtils.showNetworkError(activity);
		super.a(error, content);
	}

}
