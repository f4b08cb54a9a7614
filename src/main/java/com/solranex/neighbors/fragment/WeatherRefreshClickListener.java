/*
 * Click handler that only calls the weather fragment's activity refresh.
 */
package com.solranex.neighbors.fragment;

import android.view.View;

class WeatherRefreshClickListener implements View.OnClickListener {
	final WeatherFragment fragment;

	WeatherRefreshClickListener(WeatherFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.activity.refresh();
	}

}
