package com.solranex.neighbors.activity;

import com.solranex.neighbors.util.FileCache;
import com.solranex.neighbors.util.ResponseHandler;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

/**
 * Comment list answer: the first page is cached under its URL, then every page is shown.
 */
class FeedsCallback extends ResponseHandler {
	final NeighborDetailActivity activity;
	final int newid;

	FeedsCallback(NeighborDetailActivity activity, int newid) {
		this.activity = activity;
		this.newid = newid;
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		// newid 0 marks the first page.
		if (newid == 0) {
			// later pages are not cached: a cached page would be added to the list twice
			try {
				FileCache.writeCache(activity.feedsUrl, content);
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// newid is passed as the id so onResponse can tell the first page from later ones.
		activity.onResponse(activity.feedsUrl, content, newid);
		super.onSuccess(statusCode, content);
	}

	@Override
	public void onFinish() {
		// Load-more is stopped whatever the outcome.
		activity.listView.stopLoadMore();
		super.onFinish();
	}
}
