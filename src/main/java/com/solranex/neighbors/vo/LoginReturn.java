/*
 * Models the login reply in the same message, success and rsObject layout as the other *Return
 * classes, with rsObject typed as UserInfo. success carries a numeric status as text, so callers
 * compare strings such as "1".
 */
package com.solranex.neighbors.vo;

/**
 * 登录返回参数
 */
public class LoginReturn {

	/**
	 * Null when the reply has no user object, so callers should check success before reading it.
	 */
	private UserInfo rsObject;
	/**
	 * 用户登录状态:
	 * 1	成功
	 * 2	密码错误
	 * 	3	此用户不存在
	 * 4	密码不能为空
	 * 5	账号不能为空
	 * 6	用户已注销
	 */
	private String success;
	/**
	 * 错误信息
	 */
	private String message;
	
	
	public String getMessage() {
		return message;
	}
	public UserInfo getRsObject() {
		return rsObject;
	}
	public String getSuccess() {
		return success;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setRsObject(UserInfo rsObject) {
		this.rsObject = rsObject;
	}
	public void setSuccess(String success) {
		this.success = success;
	}
}
