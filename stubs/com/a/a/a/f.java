package com.a.a.a;

import android.os.Message;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the shortened name of the response handler: loopj's start, finish, success and
 * failure callbacks handed on as a(), b(), a(status, body) then a(body), and a(error, body).
 */
public class f extends AsyncHttpResponseHandler {

	/** loopj reaches a handler only weakly while its messages wait for the main looper: hold it until it finishes */
	private static final Set<f> pending = Collections.synchronizedSet(new HashSet<f>());

	@Override
	protected void sendMessage(Message msg) {
		pending.add(this);
		super.sendMessage(msg);
	}

	@Override
	public void onStart() {
		a();
	}

	@Override
	public void onFinish() {
		pending.remove(this);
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
