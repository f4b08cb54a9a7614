/*
 * Handles the positive relogin button of the forced-logout dialog. It passes the dialog's context
 * and message to autoLogin, which can reopen the same dialog if the retry fails.
 */
package com.solranex.neighbors.receiver;

import android.content.Context;
import android.content.DialogInterface;

class RelogClickListener implements DialogInterface.OnClickListener {
	final MyPushMessageReceiver receiver;
	final Context context;
	final String message;

	RelogClickListener(MyPushMessageReceiver receiver, Context context, String message) {
		this.receiver = receiver;
		this.context = context;
		this.message = message;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		receiver.autoLogin(context, message);
	}
}
