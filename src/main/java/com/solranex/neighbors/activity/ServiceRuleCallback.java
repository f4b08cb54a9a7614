package com.solranex.neighbors.activity;

import com.solranex.neighbors.util.FileCache;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

/**
 * 服务条款的返回：按请求地址写缓存，再交给页面显示
 */
class ServiceRuleCallback extends com.a.a.a.f {
	final ServiceRuleActivity activity;

	ServiceRuleCallback(ServiceRuleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int statusCode, String content) {
		try {
			FileCache.writeCache(activity.ruleResponse, content);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		activity.onResponse(activity.ruleResponse, content, 0);
		super.a(statusCode, content);
	}
}
