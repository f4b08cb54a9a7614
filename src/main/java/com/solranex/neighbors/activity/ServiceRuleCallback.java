/*
 * Bound to ServiceRuleActivity's ruleUrl, which is read at construction and so must already be
 * set.
 */
package com.solranex.neighbors.activity;

/**
 * 服务条款的返回：按请求地址写缓存，再交给页面显示
 */
class ServiceRuleCallback extends CachedResponseCallback {

	ServiceRuleCallback(ServiceRuleActivity activity) {
		super(activity, activity.ruleUrl);
	}
}
