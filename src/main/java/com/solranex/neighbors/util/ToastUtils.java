/*
 * Short toasts from a String or a string resource id, plus two fixed Chinese messages: one for
 * network trouble, one for a failed login.
 */
package com.solranex.neighbors.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

	public static void show(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * resId must name a string resource, or makeText throws.
	 */
	public static void show(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void showNetworkError(Context context) {
		show(context, "网络不给力哦");
	}

	public static void showLoginTip(Context context) {
		show(context, "网络连接失败，请联网后重新登录");
	}
}
