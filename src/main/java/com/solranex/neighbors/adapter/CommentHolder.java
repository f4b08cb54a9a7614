package com.solranex.neighbors.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one comment row so recycled rows skip lookups.
 */
class CommentHolder {
	ImageView headView;
	ImageView adminView;
	TextView timeView;
	TextView nickView;
	TextView contentView;
}
