/*
 * Reply wrapper for the service list: rsObject is a list of CountityServer beans, next to the same
 * string-typed success and message fields the other *Return classes use. A null list means nothing
 * was set.
 */
package com.solranex.neighbors.vo;

import java.util.ArrayList;

/**
 * 公共服务返回类
 *
 */
public class PublicSerReturn {

	private String message;
	private String success;
	private ArrayList<CountityServer> rsObject;
	public String getMessage() {
		return message;
	}
	public ArrayList<CountityServer> getRsObject() {
		return rsObject;
	}
	public String getSuccess() {
		return success;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setRsObject(ArrayList<CountityServer> rsObject) {
		this.rsObject = rsObject;
	}
	public void setSuccess(String success) {
		this.success = success;
	}
}
