/*
 * Decides whether an update is due. It fetches the server's latest version on a VersionRequest
 * thread, parses it as a VersionReturn, and compares it part by part with the installed
 * versionName. Any failure along the way yields false.
 */
package com.solranex.neighbors.util;

import android.content.Context;

import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.vo.VersionReturn;

/**
 * 版本检查：已安装的版本与服务器报告的最新版本
 */
public class AppVersion {

	/**
	 * 服务器报告的最新版本是否高于已安装的版本（按点分隔的数字逐段比较）
	 */
	public static boolean isUpdateRequired(Context context) {
		// 主线程上不能联网：在后台线程请求，等它结束
		VersionRequest request = new VersionRequest(AppConfig.BASE_URL
				+ "app/version/queryInfo.json?platform=android");
		request.start();
		try {
			// Waits at most 5000 ms. After that, the check goes on with whatever response holds at
			// that moment.
			request.join(5000);
			VersionReturn latest = JsonMapper.getInstance().fromJson(
					request.response, VersionReturn.class);
			if (latest == null) {
				return false;
			}
			String[] latestParts = latest.getVersionNo().split("\\.");
			String[] installedParts = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionName.split("\\.");
			// Missing parts count as 0, so "1.2" against "1.2.0" is equal and gives false. "1.10"
			// against "1.9" compares 10 with 9 and gives true.
			for (int i = 0; i < Math.max(latestParts.length, installedParts.length); i++) {
				// A non-numeric part throws NumberFormatException, which is caught and gives
				// false.
				int latestPart = i < latestParts.length ? Integer.parseInt(latestParts[i].trim()) : 0;
				int installedPart = i < installedParts.length ? Integer.parseInt(installedParts[i].trim()) : 0;
				if (latestPart != installedPart) {
					return latestPart > installedPart;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
