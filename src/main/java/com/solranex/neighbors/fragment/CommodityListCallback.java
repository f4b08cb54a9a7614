/*
 * Handles the result of one supermarket commodity request. On success it stores the body in
 * FileCache, then passes it to bindCommodities with the page type it was built with. On finish it
 * ends the list's load-more state.
 */
package com.solranex.neighbors.fragment;

import com.solranex.neighbors.util.FileCache;
import com.solranex.neighbors.util.ResponseHandler;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

class CommodityListCallback extends ResponseHandler{

	final SupermarketFragment fragment;
	/**
	 * 0 means the first page, which bindCommodities uses to replace the list; any other value is a
	 * paging id, and the results are appended.
	 */
	final int type;
	CommodityListCallback(SupermarketFragment fragment,int type){
		this.fragment = fragment;
		this.type = type;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		
		try {
			// fragment.requestUrl holds the URL of the most recent request, which is the cache key.
			FileCache.writeCache(fragment.requestUrl, content);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Cache errors are only logged, so the content is bound even when it could not be stored.
		fragment.bindCommodities(type, content);
		super.onSuccess(statusCode, content);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		super.onFailure(error, content);
	}

	@Override
	public void onFinish() {
		// This runs after both success and failure, so the load-more indicator stops either way.
		fragment.listView.stopLoadMore();
		super.onFinish();
	}

}
