/*
 * Holds an invite code record as three strings: the code, a check value and its content text. It
 * only stores and returns them, with no validation.
 */
package com.solranex.neighbors.vo;

/**
 * 邀请码实体类
 * 
 */
public class InviteCode {

	/**
	 * 邀请码
	 */
	private String identifyingCode;
	/**
	 * 校验码
	 */
	private String checkName;
	/**
	 * 邀请码内容
	 */
	private String countent;

	public String getCheckName() {
		return checkName;
	}

	public String getCountent() {
		return countent;
	}

	public String getIdentifyingCode() {
		return identifyingCode;
	}

	public void setCheckName(String checkName) {
		this.checkName = checkName;
	}

	public void setCountent(String countent) {
		this.countent = countent;
	}

	public void setIdentifyingCode(String identifyingCode) {
		this.identifyingCode = identifyingCode;
	}
}
