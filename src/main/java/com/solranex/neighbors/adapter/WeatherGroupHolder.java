package com.solranex.neighbors.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the views of a weather group row, including the icon and the condition text, which swap
 * with expansion.
 */
class WeatherGroupHolder {
	RelativeLayout groupLayout;
	TextView weekView;
	TextView dayView;
	ImageView iconView;
	TextView celsiusView;
	TextView lowCelsiusView;
	TextView highCelsiusView;
	final WeatherAdapter adapter;
	 WeatherGroupHolder(WeatherAdapter adapter) {
		this.adapter = adapter;
	}
	
}
