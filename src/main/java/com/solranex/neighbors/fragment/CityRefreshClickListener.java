/*
 * Click handler that hands all of its work to the city fragment's activity by calling refresh.
 */
package com.solranex.neighbors.fragment;

import android.view.View;

class CityRefreshClickListener implements View.OnClickListener {
	final CityFragment fragment;

	CityRefreshClickListener(CityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.activity.refresh();
	}

}
