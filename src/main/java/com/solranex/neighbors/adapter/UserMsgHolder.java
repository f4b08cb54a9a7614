/*
 * Caches one message row's views, including the scroll view and delete view that swiping moves.
 */
package com.solranex.neighbors.adapter;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class UserMsgHolder {
	ImageView avatarView, adminView;
	TextView deleteView,dateView,numberView,contentView,nickView;
	LinearLayout contentLayout;
	HorizontalScrollView scrollView;
	
}
