/*
 * Adds nothing to ResultCallback: the hook stays empty and only the server's message is toasted.
 */
package com.solranex.neighbors.activity;

/**
 * 获取手机验证码的返回：提示服务器的消息
 */
class SecurityCodeCallback extends ResultCallback {

	SecurityCodeCallback(SecurityActivity activity) {
		super(activity);
	}
}
