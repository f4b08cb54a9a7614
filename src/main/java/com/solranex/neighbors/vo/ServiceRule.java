/*
 * Bean holding one text field, content, which is null until set.
 */
package com.solranex.neighbors.vo;

/**
 * 小区服务条款
 */
public class ServiceRule {

	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
