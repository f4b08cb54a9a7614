package com.baidu.platform.comapi.d;

import android.content.Context;

/**
 * Stand-in for the map SDK's system-info holder: keeps the application context and package name
 * the engine was initialised with.
 */
public class a {

	public static void a(Context ctx) {
	}
}
