/*
 * Bean with an int id, 0 until set, and a name.
 */
package com.solranex.neighbors.vo;

/**
 * 小区
 */
public class EreaInfo {

	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
