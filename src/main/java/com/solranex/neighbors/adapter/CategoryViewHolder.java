/*
 * Caches a category row's icon, name and badge views for reuse.
 */
package com.solranex.neighbors.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CategoryViewHolder {
	ImageView icon;
	TextView name, badge;
}
