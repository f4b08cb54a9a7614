package com.solranex.neighbors.fragment;

import com.solranex.neighbors.util.ToastUtils;

/**
 * Hands the public-service answer to the fragment's list.
 */
class PublicServiceCallback extends com.a.a.a.f {

	final PublicServiceFragment fragment;

	PublicServiceCallback(PublicServiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(int statusCode, String content) {
		fragment.bindServers(content);
		super.a(statusCode, content);
	}

	@Override
	public void a(Throwable error, String content) {
		ToastUtils.showNetworkError(fragment.getActivity());
		super.a(error, content);
	}
}
