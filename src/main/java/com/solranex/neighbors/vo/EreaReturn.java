/*
 * Wraps a server reply in the message, success and rsObject layout that the other *Return classes
 * here also use, with rsObject holding a list of EreaInfo. success is text, not boolean, so
 * callers compare strings to judge the result.
 */
package com.solranex.neighbors.vo;

import java.util.ArrayList;

public class EreaReturn {

	private String message;
	private String success;
	/**
	 * Null rather than empty when not set, so callers must check it before iterating.
	 */
	private ArrayList<EreaInfo> rsObject;
	public String getMessage() {
		return message;
	}
	public ArrayList<EreaInfo> getRsObject() {
		return rsObject;
	}
	public String getSuccess() {
		return success;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setRsObject(ArrayList<EreaInfo> rsObject) {
		this.rsObject = rsObject;
	}
	public void setSuccess(String success) {
		this.success = success;
	}
	
	
	
	
}
