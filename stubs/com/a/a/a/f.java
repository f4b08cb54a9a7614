package com.a.a.a;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * Stand-in for the shortened name of the response handler: loopj's start, finish, success and
 * failure callbacks handed on as a(), b(), a(status, body) then a(body), and a(error, body).
 */
public class f extends AsyncHttpResponseHandler {

	@Override
	public void onStart() {
		a();
	}

	@Override
	public void onFinish() {
		b();
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		a(statusCode, content);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		a(error, content);
	}

	public void a() {
	}

	public void b() {
	}

	public void a(int statusCode, String content) {
		a(content);
	}

	public void a(String content) {
	}

	public void a(Throwable error, String content) {
	}
}
