/*
 * Bean pairing a description with a points value. The points are kept as a String, so arithmetic
 * needs parsing first.
 */
package com.solranex.neighbors.vo;

/**
 * 积分记录：说明与积分值
 */
public class CountityIntegral {

	private String content;
	private String integral;

	public String getContent() {
		return content;
	}

	public String getIntegral() {
		return integral;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}
}
