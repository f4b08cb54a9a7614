package com.solranex.neighbors.activity;

import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.UserSession;

import java.util.Map;

/**
 * Answer to a registration (by mail or by mobile): shows the server's message; once the account
 * is made (success "1") the result 1 closes login and the new account logs in with the name and
 * password it was registered with.
 */
class RegisterCallback extends ResultCallback {
	final RegActivity activity;
	final Map<String, String> map;

	RegisterCallback(RegActivity activity, Map<String, String> map) {
		super(activity);
		this.activity = activity;
		this.map = map;
	}

	@Override
	void onSuccess() {
		activity.setResult(1);
		// The credentials come from the same map that was sent to register, with the name under
		// the key "longname".
		UserSession.login(map.get("longname"), map.get("password"), AppPrefs.getUuid(activity), activity, null);
	}
}
