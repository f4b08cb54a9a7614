/*
 * Caches the name and phone text views of one service row.
 */
package com.solranex.neighbors.adapter;

import android.widget.TextView;

class PublicServiceViewHolder {
	TextView name;
	TextView phone;
}
