/*
 * Holds the single text view of a one-label list row.
 */
package com.solranex.neighbors.adapter;

import android.widget.TextView;

/**
 * ListView项ViewHolder: 单行文字
 */
class SingleLabelViewHolder {
	TextView label;
}
