/*
 * Reply wrapper in the shared message, success and rsObject layout, where rsObject is a list of
 * CountityIntegral records. The list is null, not empty, when the reply leaves it unset.
 */
package com.solranex.neighbors.vo;

import java.util.ArrayList;

public class MyPointsReturn {

	private String message;
	private String success;
	private ArrayList<CountityIntegral> rsObject;
	public String getMessage() {
		return message;
	}
	public ArrayList<CountityIntegral> getRsObject() {
		return rsObject;
	}
	public String getSuccess() {
		return success;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setRsObject(ArrayList<CountityIntegral> rsObject) {
		this.rsObject = rsObject;
	}
	public void setSuccess(String success) {
		this.success = success;
	}
	
}
