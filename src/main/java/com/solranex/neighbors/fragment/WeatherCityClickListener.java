/*
 * Opens CityActivity from the weather fragment's activity when the city control is clicked.
 */
package com.solranex.neighbors.fragment;

import android.content.Intent;
import android.view.View;

import com.solranex.neighbors.activity.CityActivity;

class WeatherCityClickListener implements View.OnClickListener {
	final WeatherFragment fragment;

	WeatherCityClickListener(WeatherFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The weather fragment's activity both builds and starts the intent.
		fragment.activity.startActivity(new Intent(fragment.activity,
				CityActivity.class));
	}
}
