package com.solranex.neighbors.util;

import android.os.Message;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's response handlers: android-async-http's start, success, failure and finish callbacks.
 */
public class ResponseHandler extends AsyncHttpResponseHandler {

	/** the client reaches a handler only weakly while its messages wait for the main looper: hold it until it finishes */
	private static final Set<ResponseHandler> pending = Collections.synchronizedSet(new HashSet<ResponseHandler>());

	@Override
	protected void sendMessage(Message msg) {
		// This runs for every message. The set holds one entry per handler however often it is
		// added.
		pending.add(this);
		super.sendMessage(msg);
	}

	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The handler is released only on the finish message, so a handler that never finishes
		// stays in the set.
		if (msg.what == FINISH_MESSAGE) {
			pending.remove(this);
		}
	}
}
