/*
 * Orders city maps by their "cityNamePY" strings, ignoring case. The raw compare casts both
 * arguments to HashMap and hands them to compareCityPinyin.
 */
package com.solranex.neighbors.fragment;

import java.util.Comparator;
import java.util.HashMap;

class CityPinyinComparator implements Comparator{
	final CityFragment fragment;
	CityPinyinComparator(CityFragment fragment){
		this.fragment = fragment;
	}
	public int compareCityPinyin(HashMap<String, String> o1,
			HashMap<String, String> o2) {
		// A map without "cityNamePY" makes get return null and this call throw.
		return o1.get("cityNamePY").compareToIgnoreCase(
				o2.get("cityNamePY"));
	}
	
	@Override
	public int compare(Object o1, Object o2) {
		return compareCityPinyin((HashMap<String, String>) o1,
				(HashMap<String, String>) o2);
	}

}
