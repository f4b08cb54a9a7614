/*
 * Builds GET URLs with encoded query parameters and reports whether an active network is
 * connected.
 */
package com.solranex.neighbors.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtils {

	/**
	 * 拼接带参数的请求地址
	 */
	public static String buildUrl(String url, Map<String, String> params, String encoding)
			throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder(url);
		// A URL that already has '?' gets '&' instead: "a.json" with cid=3 gives "a.json?cid=3",
		// while "a.json?x=1" gives "a.json?x=1&cid=3".
		char separator = url.contains("?") ? '&' : '?';
		for (Map.Entry<String, String> entry : params.entrySet()) {
			// Null values drop their key entirely. The separator stays unchanged until a pair is
			// actually appended.
			if (entry.getValue() == null) {
				continue;
			}
			// Only values are encoded; keys are appended as given. URLEncoder turns a space into
			// "+".
			sb.append(separator).append(entry.getKey()).append('=')
					.append(URLEncoder.encode(entry.getValue(), encoding));
			separator = '&';
		}
		return sb.toString();
	}

	/**
	 * 网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network yields null and therefore false.
		return info != null && info.isConnected();
	}
}
