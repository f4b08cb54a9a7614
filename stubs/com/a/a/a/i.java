package com.a.a.a;

import com.loopj.android.http.RequestParams;

/**
 * Stand-in for the shortened name of the request parameters: a(key, value) is loopj's
 * RequestParams.put.
 */
public class i extends RequestParams {

	public void a(String key, String value) {
		put(key, value);
	}
}
