package com.solranex.neighbors.activity;

import com.solranex.neighbors.util.FileCache;
import com.solranex.neighbors.util.ToastUtils;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

/**
 * 小区列表的返回：按请求地址写缓存，再交给页面显示
 */
class AreaListCallback extends com.a.a.a.f {
	final ChangeAreaActivity activity;

	AreaListCallback(ChangeAreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int statusCode, String content) {
		try {
			FileCache.writeCache(activity.areaResponse, content);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		activity.onResponse(activity.areaResponse, content, 0);
		super.a(statusCode, content);
	}

	@Override
	public void a(Throwable error, String content) {
		ToastUtils.showNetworkError(activity);
		super.a(error, content);
	}
}
