/*
 * Holds three text views for a row with three labels.
 */
package com.solranex.neighbors.adapter;

import android.widget.TextView;

/**
 * 带有三个textview的viewholder
 * 
 */
class ThreeTextHolder {
	TextView firstView, secondView, thirdView;
}
