package com.solranex.neighbors.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the five views of one merchant row for reuse.
 */
class MerchantHolder {
	ImageView imageView;
	TextView nameView;
	TextView descView;
	TextView distanceView;
	TextView countView;
}
