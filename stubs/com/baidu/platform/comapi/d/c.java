package com.baidu.platform.comapi.d;

/**
 * Stand-in for the map SDK's holder of a passed key check: keeps the two values the check hands
 * back (only reached when a check passes, which the stand-in licence check never lets happen).
 */
public class c {

	public static void a(String c, String d) {
	}
}
