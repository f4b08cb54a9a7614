/*
 * Reply wrapper in the shared message, success and rsObject layout, except that rsObject here is a
 * single String rather than an object or list. Callers that need structured data must parse that
 * string themselves.
 */
package com.solranex.neighbors.vo;

public class MyInfoReturn {

	private String message;
	private String success;
	private String rsObject;
	public String getMessage() {
		return message;
	}
	public String getRsObject() {
		return rsObject;
	}
	public String getSuccess() {
		return success;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setRsObject(String rsObject) {
		this.rsObject = rsObject;
	}
	public void setSuccess(String success) {
		this.success = success;
	}
	
	
}
