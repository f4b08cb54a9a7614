/*
 * Holds one order as a plain mutable bean that carries the order header, the buyer's contact
 * fields, string-typed amounts and two nested parts: an evaluation object and a list of
 * CountityOrderCommodity lines. Nothing is computed here, and no field is checked or defaulted.
 * Every getter returns exactly what the matching setter last stored, or the Java default (0 or
 * null) when no setter was called. Both nested parts are plain references, so whatever fills the
 * bean decides whether they are present.
 */
package com.solranex.neighbors.vo;

import java.util.ArrayList;

/**
 * 订单类
 *
 */
public class CountityOrder {

	private int id;
	private int userid;
	private int countityid;
	/**
	 * Order number as text; CountityOrderCommodity has a field of the same name and type, which is
	 * the only shared key visible between the two classes.
	 */
	private String orderNo;
	private String orderTime;
	private String name;
	private String mobile;
	private String address;
	/**
	 * All three amounts are kept as strings, so any arithmetic on them needs the caller to parse
	 * them first; an unset value is null, not "0".
	 */
	private String orderPrice;
	private String payPrice;
	private String integral;
	private int orderState;
	private int payway;
	private int isps;
	private int cityid;
	private String onwer;
	private int is_activity;
	/**
	 * Null until setEvaluate is called; readers must handle an order with no evaluation attached.
	 */
	private CountityOrderEvaluate evaluate;
	/**
	 * Declared as the concrete ArrayList type, so setCommList cannot take another List
	 * implementation. The field is null, not an empty list, until it is set.
	 */
	private ArrayList<CountityOrderCommodity> commList;
	
	public String getAddress() {
		return address;
	}
	public int getCityid() {
		return cityid;
	}
	public ArrayList<CountityOrderCommodity> getCommList() {
		return commList;
	}
	public int getCountityid() {
		return countityid;
	}
	public CountityOrderEvaluate getEvaluate() {
		return evaluate;
	}
	public int getId() {
		return id;
	}
	public String getIntegral() {
		return integral;
	}
	public int getIs_activity() {
		return is_activity;
	}
	public int getIsps() {
		return isps;
	}
	public String getMobile() {
		return mobile;
	}
	public String getName() {
		return name;
	}
	public String getOnwer() {
		return onwer;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public String getOrderPrice() {
		return orderPrice;
	}
	public int getOrderState() {
		return orderState;
	}
	public String getOrderTime() {
		return orderTime;
	}
	public String getPayPrice() {
		return payPrice;
	}
	public int getPayway() {
		return payway;
	}
	public int getUserid() {
		return userid;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setCityid(int cityid) {
		this.cityid = cityid;
	}
	/**
	 * Stores the given list reference itself, so later changes to that list through any other
	 * holder are visible through getCommList.
	 */
	public void setCommList(ArrayList<CountityOrderCommodity> commList) {
		this.commList = commList;
	}
	public void setCountityid(int countityid) {
		this.countityid = countityid;
	}
	public void setEvaluate(CountityOrderEvaluate evaluate) {
		this.evaluate = evaluate;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIntegral(String integral) {
		this.integral = integral;
	}
	public void setIs_activity(int is_activity) {
		this.is_activity = is_activity;
	}
	public void setIsps(int isps) {
		this.isps = isps;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOnwer(String onwer) {
		this.onwer = onwer;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public void setOrderPrice(String orderPrice) {
		this.orderPrice = orderPrice;
	}
	public void setOrderState(int orderState) {
		this.orderState = orderState;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	public void setPayPrice(String payPrice) {
		this.payPrice = payPrice;
	}
	public void setPayway(int payway) {
		this.payway = payway;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}
}
