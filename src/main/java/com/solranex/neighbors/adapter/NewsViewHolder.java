/*
 * Caches a news row's thumbnail and four text views for recycling.
 */
package com.solranex.neighbors.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NewsViewHolder {
	ImageView image;
	TextView title;
	TextView time;
	TextView content;
	TextView count;
}
