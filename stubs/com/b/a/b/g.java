package com.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Stand-in for the shortened name of the image loader: hands on to Universal Image Loader's
 * ImageLoader singleton (1.9.5).
 */
public class g {

	private static final g instance = new g();

	public static g a() {
		return instance;
	}

	public void a(String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view);
	}

	public void a(String url, ImageView view, DisplayImageOptions options) {
		ImageLoader.getInstance().displayImage(url, view, options);
	}
}
