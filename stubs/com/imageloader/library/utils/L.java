package com.imageloader.library.utils;

import android.util.Log;

/**
 * Stand-in for the image loader's log: hands on to android.util.Log.
 */
public final class L {

	private static final String TAG = "ImageLoader";

	public static void debug(String message) {
		Log.d(TAG, message);
	}

	public static void error(Throwable e) {
		Log.e(TAG, e.getMessage(), e);
	}
}
