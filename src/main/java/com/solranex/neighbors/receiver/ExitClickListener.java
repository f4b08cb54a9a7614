/*
 * Handles the negative button of the forced-logout dialog built by MyPushMessageReceiver. It
 * dismisses the dialog, clears the stored session, and then calls finish on each activity in the
 * application's activities collection, which closes the app's open screens.
 */
package com.solranex.neighbors.receiver;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.solranex.neighbors.application.UILApplication;
import com.solranex.neighbors.util.UserSession;

import java.util.Iterator;

class ExitClickListener implements DialogInterface.OnClickListener {
	final MyPushMessageReceiver receiver;
	final Context context;

	ExitClickListener(MyPushMessageReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		UserSession.logout(context);
		UILApplication application = (UILApplication) context
				.getApplicationContext();
		Iterator<Activity> iterator = application.activities.iterator();
		while (iterator.hasNext()) {
			iterator.next().finish();
		}
	}
}
