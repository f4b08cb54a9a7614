/*
 * Response handler for the banner-click report; it keeps the adapter but overrides nothing shown.
 */
package com.solranex.neighbors.adapter;

import com.solranex.neighbors.util.ResponseHandler;

class BannerClickCallback extends ResponseHandler {
	final BannerPagerAdapter adapter;
	
	BannerClickCallback(BannerPagerAdapter adapter) {
		this.adapter = adapter;
	}


}
