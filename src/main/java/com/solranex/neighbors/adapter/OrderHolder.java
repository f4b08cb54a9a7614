package com.solranex.neighbors.adapter;

import android.widget.TextView;

/**
 * Caches the four text views of one commodity order row.
 */
class OrderHolder {
	TextView nameView;
	TextView priceView;
	TextView numberView;
	TextView totalView;
}
