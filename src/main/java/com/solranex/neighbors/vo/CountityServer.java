/*
 * Describes one convenience service entry as a plain bean with a name, a phone number kept as
 * text, an int countid and a text field. It only stores and returns values.
 */
package com.solranex.neighbors.vo;

/**
 * 便民服务类
 */
public class CountityServer {
	private int id;
	private String svname;
	/**
	 * Kept as a String, so leading zeros and separators survive.
	 */
	private String telephone;
	private int countid;
	private String counten;
	
	public String getCounten() {
		return counten;
	}
	public int getCountid() {
		return countid;
	}
	public int getId() {
		return id;
	}
	public String getSvname() {
		return svname;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setCounten(String counten) {
		this.counten = counten;
	}
	public void setCountid(int countid) {
		this.countid = countid;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setSvname(String svname) {
		this.svname = svname;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
}
