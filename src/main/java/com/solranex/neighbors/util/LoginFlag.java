/*
 * Reads and writes an in-memory flag in AppConfig, separate from the stored login flag in
 * UserSession.
 */
package com.solranex.neighbors.util;

import com.solranex.neighbors.config.AppConfig;

public class LoginFlag {

	public static void setLogin(boolean loginState) {
		AppConfig.loginState = loginState;
	}
	
	public static boolean isLogin() {
		return AppConfig.loginState;
	}

}
