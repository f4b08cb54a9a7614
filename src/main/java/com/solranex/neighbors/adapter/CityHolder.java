package com.solranex.neighbors.adapter;

import android.widget.TextView;

/**
 * Holds the name text view of one city list row for reuse.
 */
class CityHolder {
	TextView nameView;
	final CityAdapter adapter;
	
	CityHolder(CityAdapter adapter) {
		this.adapter = adapter;
	}
	

}
