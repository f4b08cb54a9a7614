/*
 * Carries the result of handling one order, such as its order number, a handling type, a note and
 * commodity details, as a Serializable bean. Because it is Serializable it can go into an Intent
 * extra or a Bundle, or be written with Java object streams.
 */
package com.solranex.neighbors.vo;

import java.io.Serializable;

public class DispatcherReturn implements Serializable {

	/** 序列化版本信息 */
	private static final long serialVersionUID = 1L;

	/**
	 * 订单号码
	 */
	private String orderNo;
	/**
	 *  处理类型   0:完成  1:未告诉  2:转发
	 */
	private int type;
	/**
	 * 备注信息
	 */
	private String bz;

	private String comName;

	/**
	 * comName, comId and comNumNew have no checks or defaults beyond Java's null and 0.
	 */
	private int comId;
	
	private int comNumNew;
	
	public String getBz() {
		return bz;
	}
	
	public int getComId() {
		return comId;
	}
	
	public String getComName() {
		return comName;
	}
	
	public int getComNumNew() {
		return comNumNew;
	}
	
	public String getOrderNo() {
		return orderNo;
	}
	
	public int getType() {
		return type;
	}
	
	public void setBz(String bz) {
		this.bz = bz;
	}
	
	public void setComId(int comId) {
		this.comId = comId;
	}
	
	public void setComName(String comName) {
		this.comName = comName;
	}
	public void setComNumNew(int comNumNew) {
		this.comNumNew = comNumNew;
	}
	
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	
}
