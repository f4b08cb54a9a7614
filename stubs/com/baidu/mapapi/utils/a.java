package com.baidu.mapapi.utils;

import android.content.Context;

/**
 * Stand-in for the map SDK's app code: its one caller, BMapManager.init, only hands the value on
 * to PermissionCheck (which always refuses), so it is the package name.
 */
public class a {

	public static String a(Context context) {
		return context.getPackageName();
	}
}
