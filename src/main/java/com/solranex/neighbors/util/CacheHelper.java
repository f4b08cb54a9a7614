/*
 * Gives a cached body to the listener first, then always starts a network request that reports to
 * the given handler.
 */
package com.solranex.neighbors.util;

import java.security.NoSuchAlgorithmException;

import com.loopj.android.http.AsyncHttpClient;

/**
 * 带缓存的请求：先把缓存的内容交给页面，再请求网络；handler 成功时写缓存
 */
public class CacheHelper {

	public interface OnResponseListener {
		void onResponse(String url, String json, int id);
	}

	private final AsyncHttpClient client = new AsyncHttpClient();
	private OnResponseListener listener;

	public CacheHelper(OnResponseListener listener) {
		this.listener = listener;
	}

	public void setOnResponseListener(OnResponseListener listener) {
		this.listener = listener;
	}

	public void get(String url, ResponseHandler handler) {
		get(url, 0, handler);
	}

	/**
	 * The cached body is delivered synchronously on the caller's thread, with the caller's id
	 * unchanged (0 from the two-argument get). The request is sent even when reading the cache
	 * fails.
	 */
	public void get(String url, int id, ResponseHandler handler) {
		try {
			String cached = FileCache.readCache(url);
			if (cached != null && listener != null) {
				listener.onResponse(url, cached, id);
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		client.get(url, handler);
	}
}
