package com.baidu.mapapi.utils;

import android.content.Context;

/**
 * Stand-in for the map SDK's key check against its licence server. The server cannot be had,
 * so every check is refused: the listener hears status -1 and check() answers false.
 */
public class PermissionCheck {

	/** Error code of a refused key */
	static final int KEY_REFUSED = 300;

	private static String appName;
	private static String mcode;
	private static PermissionCheck$b listener;

	public static void init(Context ctx, String ak, String name, String code) {
		appName = name;
		mcode = code;
	}

	public static void setPermissionCheckResultListener(PermissionCheck$b l) {
		listener = l;
	}

	public static boolean check() {
		PermissionCheck$a result = new PermissionCheck$a();
		result.a = -1;
		result.b = KEY_REFUSED;
		result.e = "the licence server refused the key of " + appName + " (" + mcode + ")";
		if (listener != null) {
			listener.onGetPermissionCheckResult(result);
		}
		return false;
	}

	public static void destory() {
		listener = null;
	}
}
