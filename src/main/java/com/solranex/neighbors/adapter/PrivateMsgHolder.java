package com.solranex.neighbors.adapter;

import android.widget.TextView;

/**
 * Caches a message row's views and the sender the row was built for.
 */
class PrivateMsgHolder {
	TextView infoView;
	TextView dateView;
	int senderId;
}
