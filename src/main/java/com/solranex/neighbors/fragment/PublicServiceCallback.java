/*
 * Forwards the public-service response to PublicServiceFragment.bindServers on success, or shows
 * the network-error toast on failure, in both cases before calling the superclass handler.
 */
package com.solranex.neighbors.fragment;

import com.solranex.neighbors.util.ResponseHandler;
import com.solranex.neighbors.util.ToastUtils;

/**
 * Hands the public-service answer to the fragment's list.
 */
class PublicServiceCallback extends ResponseHandler {

	final PublicServiceFragment fragment;

	PublicServiceCallback(PublicServiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		fragment.bindServers(content);
		super.onSuccess(statusCode, content);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		ToastUtils.showNetworkError(fragment.getActivity());
		super.onFailure(error, content);
	}
}
