package com.solranex.neighbors.base;

import com.solranex.neighbors.util.FileCache;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

/**
 * 动态列表请求的回调：首页写入缓存，然后交给列表显示
 */
class PostsCallback extends com.a.a.a.f {
	final BaseListFragment fragment;
	final int maxId;

	PostsCallback(BaseListFragment fragment, int maxId) {
		this.fragment = fragment;
		this.maxId = maxId;
	}

	@Override
	public void a(int statusCode, String content) {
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
		super.a(statusCode, content);
	}

	@Override
	public void b() {
		fragment.listView.stopRefresh();
		fragment.listView.stopLoadMore();
		super.b();
	}
}
