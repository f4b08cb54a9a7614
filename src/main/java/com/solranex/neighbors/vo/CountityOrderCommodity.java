/*
 * Describes one line of an order as a plain bean: which commodity, how many and at what price,
 * tied to an order by its orderNo string. It has no behaviour beyond field access.
 */
package com.solranex.neighbors.vo;

public class CountityOrderCommodity {

	private int id;
	private String orderNo;
	private int commid;
	private int number;
	/**
	 * Price is text while number is an int, so a line total needs the caller to parse price and
	 * multiply.
	 */
	private String price;
	/**
	 * Field name is used as spelled; the getter and setter follow that spelling.
	 */
	private String commodityame;
	private int is_activity;
	
	public int getCommid() {
		return commid;
	}
	public String getCommodityame() {
		return commodityame;
	}
	public int getId() {
		return id;
	}
	public int getIs_activity() {
		return is_activity;
	}
	public int getNumber() {
		return number;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public String getPrice() {
		return price;
	}
	public void setCommid(int commid) {
		this.commid = commid;
	}
	public void setCommodityame(String commodityame) {
		this.commodityame = commodityame;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIs_activity(int is_activity) {
		this.is_activity = is_activity;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public void setPrice(String price) {
		this.price = price;
	}
}
