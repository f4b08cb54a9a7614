/*
 * Stores the weather city in its own private preferences file, "weather", apart from AppPrefs.
 * getCity falls back to DEFAULT_CITY until a city is saved, and setCity commits synchronously.
 */
package com.solranex.neighbors.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 天气城市的本地存储
 */
public class WeatherPrefs {

	private static final String DEFAULT_CITY = "北京";

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences("weather", Activity.MODE_PRIVATE);
	}

	public static String getCity(Context context) {
		return sp(context).getString("city", DEFAULT_CITY);
	}

	public static void setCity(Context context, String city) {
		sp(context).edit().putString("city", city).commit();
	}
}
