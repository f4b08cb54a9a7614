/*
 * Per-request handler for post pages. It remembers which page it asked for, caches the newest
 * page's raw JSON under the first-page URL, and closes both list indicators whenever the request
 * ends.
 */
package com.solranex.neighbors.base;

import com.solranex.neighbors.util.FileCache;
import com.solranex.neighbors.util.ResponseHandler;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

/**
 * 动态列表请求的回调：首页写入缓存，然后交给列表显示
 */
class PostsCallback extends ResponseHandler {
	final BaseListFragment fragment;
	final int maxId;

	PostsCallback(BaseListFragment fragment, int maxId) {
		this.fragment = fragment;
		this.maxId = maxId;
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		if (maxId == 0) {
			try {
				FileCache.writeCache(fragment.firstPageUrl, content);
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		fragment.onResponse(fragment.firstPageUrl, content, maxId);
		super.onSuccess(statusCode, content);
	}

	@Override
	public void onFinish() {
		// Both flags are cleared whichever action was running; XListView ignores new pulls while
		// refreshing and new load-mores while loading.
		fragment.listView.stopRefresh();
		fragment.listView.stopLoadMore();
		super.onFinish();
	}
}
