/*
 * Caches a commodity row's picture, buy icon and five text views.
 */
package com.solranex.neighbors.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListView项ViewHolder: 超市商品
 */
class SupermarketViewHolder {
	ImageView picture, buy;
	TextView price, priceNow, detail, name;
	public TextView standard;
}
