/*
 * Static accessors over one private SharedPreferences file named "sp", looked up from the given
 * Context on each call. Getters fall back to defaults: 0 for the ids, "" for most strings, null
 * for the last login name and true for the first-open flag. Writes use commit, which stores
 * synchronously on the calling thread. userid, roleid, username, head, qq, signature and age have
 * getters only here.
 */
package com.solranex.neighbors.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储（sp）
 */
public class AppPrefs {

	/**
	 * The same file name and mode are used on every call, so all methods read and write one store.
	 */
	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences("sp", Activity.MODE_PRIVATE);
	}

	private static void putString(Context context, String key, String value) {
		// commit blocks until the value is written. Its boolean result is ignored.
		sp(context).edit().putString(key, value).commit();
	}

	public static int getUserId(Context context) {
		return sp(context).getInt("userid", 0);
	}

	public static int getCid(Context context) {
		return sp(context).getInt("cid", 0);
	}

	public static int getRoleId(Context context) {
		return sp(context).getInt("roleid", 0);
	}

	public static String getUsername(Context context) {
		return sp(context).getString("username", "");
	}

	public static String getHead(Context context) {
		return sp(context).getString("head", "");
	}

	public static String getLoginName(Context context) {
		return sp(context).getString("loginname", "");
	}

	public static void setLoginName(Context context, String loginName) {
		putString(context, "loginname", loginName);
	}

	public static String getLastLoginName(Context context) {
		// A null default lets callers tell "never stored" from an empty name, unlike getLoginName.
		return sp(context).getString("lastloginname", null);
	}

	public static void setLastLoginName(Context context, String loginName) {
		putString(context, "lastloginname", loginName);
	}

	public static String getPassword(Context context) {
		return sp(context).getString("password", "");
	}

	public static void setPassword(Context context, String password) {
		putString(context, "password", password);
	}

	public static String getUuid(Context context) {
		return sp(context).getString("uuid", "");
	}

	public static void setUuid(Context context, String uuid) {
		putString(context, "uuid", uuid);
	}

	public static boolean isFirstOpen(Context context) {
		// Reads true until setFirstOpen(false) has been stored.
		return sp(context).getBoolean("firstopen", true);
	}

	public static void setFirstOpen(Context context, boolean firstOpen) {
		sp(context).edit().putBoolean("firstopen", firstOpen).commit();
	}

	public static void setCid(Context context, int cid) {
		// Stored with putInt to match getCid's getInt. A String under the same key would make
		// getInt throw ClassCastException.
		sp(context).edit().putInt("cid", cid).commit();
	}

	public static String getQq(Context context) {
		return sp(context).getString("qq", "");
	}

	public static String getSignature(Context context) {
		return sp(context).getString("signature", "");
	}

	public static String getAge(Context context) {
		return sp(context).getString("age", "");
	}

	public static String getEreaName(Context context) {
		return sp(context).getString("ereaname", "");
	}

	public static void setEreaName(Context context, String ereaName) {
		putString(context, "ereaname", ereaName);
	}
}
