package com.solranex.neighbors.activity;

/**
 * Caches the invite-code list under its request URL, then shows it.
 */
class InviteUploadCallback extends CachedResponseCallback {

	InviteUploadCallback(InviteActivity activity) {
		super(activity, activity.codeListUrl);
	}
}
