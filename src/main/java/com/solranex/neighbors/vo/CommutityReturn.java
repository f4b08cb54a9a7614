/*
 * Has the same three fields and the same OrderReturn payload as CodeReturn: a message, a success
 * value stored as a String, and rsObject. All three are set and read through plain accessors with
 * no logic.
 */
package com.solranex.neighbors.vo;

import com.solranex.neighbors.dao.model.OrderReturn;

/**
 * 获取商家信息返回值对象
 */
public class CommutityReturn {
	private String message;
	private OrderReturn rsObject;
	private String success;

	public String getMessage() {
		return message;
	}

	public OrderReturn getRsObject() {
		return rsObject;
	}

	public String getSuccess() {
		return success;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setRsObject(OrderReturn rsObject) {
		this.rsObject = rsObject;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

}
