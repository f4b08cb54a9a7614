package com.solranex.neighbors.adapter;

import android.widget.TextView;

/**
 * Caches the five index text views of a weather detail row for reuse.
 */
class WeatherChildHolder {
	TextView clothView;
	TextView comfortView;
	TextView carView;
	TextView exerciseView;
	TextView coldView;
	final WeatherAdapter adapter;
	 WeatherChildHolder(WeatherAdapter adapter) {
		this.adapter = adapter;
	}
	
}
