package com.baidu.mapapi.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

/**
 * Stand-in for the map SDK's app code: the SHA-1 of the app's signing certificate (empty when
 * unsigned) and its package name, as "SHA1;package".
 */
public class a {

	public static String a(Context context) {
		StringBuilder sha1 = new StringBuilder();
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_SIGNATURES);
			if (info.signatures != null && info.signatures.length > 0) {
				byte[] digest = MessageDigest.getInstance("SHA-1").digest(
						info.signatures[0].toByteArray());
				for (byte b : digest) {
					if (sha1.length() > 0) {
						sha1.append(':');
					}
					sha1.append(String.format("%02X", b & 0xff));
				}
			}
		} catch (Exception e) {
			sha1.setLength(0);
		}
		return sha1 + ";" + context.getPackageName();
	}
}
