package com.solranex.neighbors.activity;

import com.solranex.neighbors.util.ToastUtils;

/**
 * Hands the user's orders to the screen.
 */
class MyOrderCallback extends com.a.a.a.f {

	final MyOrderActivity activity;

	MyOrderCallback(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int statusCode, String content) {
		activity.showOrders(content);
		super.a(statusCode, content);
	}

	@Override
	public void a(Throwable error, String content) {
		ToastUtils.showNetworkError(activity);
		super.a(error, content);
	}
}
