/*
 * Caches the four text views of one order row for recycling.
 */
package com.solranex.neighbors.adapter;

import android.widget.TextView;

class OrderViewHolder {
	TextView name, price, num, total;
}
