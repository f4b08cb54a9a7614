/*
 * Caches the description and points text views of one points row.
 */
package com.solranex.neighbors.adapter;

import android.widget.TextView;

/**
 * 我的积分页ListView的ViewHolder
 * 
 */
class PointsHolder {
	TextView contentView, pointsView;
}
