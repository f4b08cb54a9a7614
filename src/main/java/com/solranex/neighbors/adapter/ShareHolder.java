/*
 * Caches one shared-topic row's views; contentImage is null whenever the inflated layout has no
 * iv_content view.
 */
package com.solranex.neighbors.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 分享页ListView内层的基类,由于是多布局复用,用作管理不同布局中的控件
 * 
 */
class ShareHolder {
	TextView categoryView, themeView, timeView, contentView, countView,
			nickView;
	ImageView headView, contentImage,adminView;
}
