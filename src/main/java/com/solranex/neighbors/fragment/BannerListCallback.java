package com.solranex.neighbors.fragment;

/**
 * Hands the banner list answer to the "all" tab.
 */
class BannerListCallback extends com.a.a.a.f {
	final NeighborFragment fragment;

	BannerListCallback(NeighborFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(int statusCode, String content) {
		fragment.showBanners(content);
		super.a(statusCode, content);
	}
}
