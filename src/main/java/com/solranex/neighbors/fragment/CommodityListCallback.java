package com.solranex.neighbors.fragment;

import com.solranex.neighbors.util.FileCache;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

/**
 * Caches each successful commodity response under its request URL, then binds it to the list.
 */
class CommodityListCallback extends com.a.a.a.f{

	final SupermarketFragment fragment;
	final int type;
	CommodityListCallback(SupermarketFragment fragment,int type){
		this.fragment = fragment;
		this.type = type;
	}

	@Override
	public void a() {
		super.a();
	}

	@Override
	public void a(int statusCode, String content) {
		
		try {
			// fragment.response holds the URL of the most recent request, which is the cache key.
			FileCache.writeCache(fragment.response, content);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		fragment.bindCommodities(type, content);
		super.a(statusCode, content);
	}

	@Override
	public void a(Throwable error, String content) {
		super.a(error, content);
	}

	@Override
	public void b() {
		// This runs when the request ends, so the load-more spinner stops on success or failure.
		fragment.listView.stopLoadMore();
		super.b();
	}

}
