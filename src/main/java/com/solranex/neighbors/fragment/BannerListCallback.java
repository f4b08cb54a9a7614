package com.solranex.neighbors.fragment;

import com.solranex.neighbors.util.ResponseHandler;

/**
 * Hands the banner list answer to the "all" tab.
 */
class BannerListCallback extends ResponseHandler {
	final NeighborFragment fragment;

	BannerListCallback(NeighborFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		fragment.showBanners(content);
		super.onSuccess(statusCode, content);
	}
}
