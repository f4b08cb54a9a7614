package com.solranex.neighbors.activity;

import com.solranex.neighbors.util.FileCache;

/**
 * Caches the invite-code list under its request URL, then shows it.
 */
class InviteUploadCallback extends com.a.a.a.f {

	final InviteActivity activity;

	InviteUploadCallback(InviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int statusCode, String content) {
		try {
			// activity.responseJson holds the URL of the list request, which is the cache key.
			FileCache.writeCache(activity.responseJson, content);
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.onResponse(activity.responseJson, content, 0);
		super.a(statusCode, content);
	}

}
