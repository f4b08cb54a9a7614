/*
 * Wraps ResponseCallback so that each successful answer is first written to FileCache under the
 * request URL, then handed on unchanged. A failed cache write is only logged, and the answer is
 * still delivered.
 */
package com.solranex.neighbors.activity;

import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.util.FileCache;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

/**
 * 先按请求地址写缓存，再把返回交给页面的 onResponse
 */
class CachedResponseCallback extends ResponseCallback {

	CachedResponseCallback(BaseActivity activity, String url) {
		super(activity, url);
	}

	CachedResponseCallback(BaseActivity activity, String url, int id) {
		super(activity, url, id);
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		try {
			FileCache.writeCache(url, content);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		super.onSuccess(statusCode, content);
	}
}
