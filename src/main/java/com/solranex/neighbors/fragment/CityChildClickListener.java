/*
 * Handles a tap on a city row. It reads that row's map from the fragment's cityGroups and saves
 * its "cityName" through WeatherPrefs, then closes the hosting activity.
 */
package com.solranex.neighbors.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import com.solranex.neighbors.util.WeatherPrefs;

import java.util.HashMap;

class CityChildClickListener implements ExpandableListView.OnChildClickListener{
	final CityFragment fragment;
	CityChildClickListener(CityFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		String lastCity = WeatherPrefs.getCity(fragment.activity);
		HashMap<String, String> map = fragment.cityGroups.get(groupPosition)
				.get(childPosition);
		String newCity = map.get("cityName");
		// The city is written only when it differs from the saved one, so picking the current city
		// changes nothing before the screen closes.
		if (!newCity.equals(lastCity)) {
			WeatherPrefs.setCity(fragment.activity, newCity);
		}
		fragment.activity.finish();
		return false;
	}
	
}
