/*
 * Null-safe checks that trim the text and then match the whole of it against an email or phone
 * pattern.
 */
package com.solranex.neighbors.util;

import java.util.regex.Pattern;

public class StringUtils {

	private static final Pattern EMAIL = Pattern
			.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	/**
	 * Exactly eleven digits, the first being 1. Any other length fails.
	 */
	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

	public static boolean isEmail(String text) {
		return text != null && EMAIL.matcher(text.trim()).matches();
	}

	public static boolean isPhone(String text) {
		return text != null && PHONE.matcher(text.trim()).matches();
	}
}
