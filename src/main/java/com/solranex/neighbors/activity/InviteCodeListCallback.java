package com.solranex.neighbors.activity;

/**
 * Caches the invite-code list under its request URL, then shows it.
 */
class InviteCodeListCallback extends CachedResponseCallback {

	InviteCodeListCallback(InviteActivity activity) {
		// codeListUrl must be set before this is built.
		super(activity, activity.codeListUrl);
	}
}
