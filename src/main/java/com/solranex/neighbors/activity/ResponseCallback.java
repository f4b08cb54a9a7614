/*
 * Forwards a successful reply's body to the activity's onResponse, together with the request url
 * and an id, so one activity can tell several requests apart. The two-argument constructor uses id
 * 0. A failed request only shows the network-error toast, and onResponse is not called.
 */
package com.solranex.neighbors.activity;

import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.util.ResponseHandler;
import com.solranex.neighbors.util.ToastUtils;

/**
 * 把请求的返回交给页面的 onResponse（与缓存的内容同一入口）
 */
class ResponseCallback extends ResponseHandler {
	final BaseActivity activity;
	final String url;
	final int id;

	ResponseCallback(BaseActivity activity, String url) {
		this(activity, url, 0);
	}

	ResponseCallback(BaseActivity activity, String url, int id) {
		this.activity = activity;
		this.url = url;
		this.id = id;
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		activity.onResponse(url, content, id);
		super.onSuccess(statusCode, content);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		ToastUtils.showNetworkError(activity);
		super.onFailure(error, content);
	}
}
