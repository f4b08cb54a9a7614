/*
 * Caches one feed row's views so getView avoids repeated lookups.
 */
package com.solranex.neighbors.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 
 * 话题详细页ListView的ViewHolder
 *
 */
class FeedHolder{
	ImageView avatarView, adminView;
	TextView timeView, nameView, contentView;
}
