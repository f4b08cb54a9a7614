package com.a.a.a;

import com.loopj.android.http.AsyncHttpClient;

/**
 * Stand-in for the shortened name of the async HTTP client: hands GET and POST on to loopj's
 * AsyncHttpClient (android-async-http 1.4.4); get(url, handler) is AsyncHttpClient's own.
 */
public class a extends AsyncHttpClient {

	public void a(String url, f handler) {
		get(url, handler);
	}

	public void a(String url, i params, f handler) {
		post(url, params, handler);
	}
}
