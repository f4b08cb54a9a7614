package com.solranex.neighbors.adapter;

/**
 * Response handler for the banner-click report.
 */
class BannerClickCallback extends com.a.a.a.f {
	final BannerPagerAdapter adapter;
	
	BannerClickCallback(BannerPagerAdapter adapter) {
		this.adapter = adapter;
	}


}
