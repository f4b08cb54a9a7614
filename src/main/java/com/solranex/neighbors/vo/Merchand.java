/*
 * Plain value bean with a merchant name, two text fields and a double price. The empty constructor
 * leaves every field at its Java default, and the four-argument one sets all of them at once.
 */
package com.solranex.neighbors.vo;

public class Merchand {
	private String name;//商家
	private String zhuti;
	private String danwei;
	private double price;
	/**
	 * Leaves the strings null and price 0.0, for code that fills the fields through setters.
	 */
	public Merchand() {
	}
	public Merchand(String name, String zhuti, String danwei, double price) {
		// Explicit call to Object's constructor; it adds nothing beyond what Java does implicitly.
		super();
		this.name = name;
		this.zhuti = zhuti;
		this.danwei = danwei;
		this.price = price;
	}
	public String getDanwei() {
		return danwei;
	}
	public String getName() {
		return name;
	}
	public double getPrice() {
		return price;
	}
	public String getZhuti() {
		return zhuti;
	}
	public void setDanwei(String danwei) {
		this.danwei = danwei;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public void setZhuti(String zhuti) {
		this.zhuti = zhuti;
	}
}
