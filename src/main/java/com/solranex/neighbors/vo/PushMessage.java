/*
 * Holds one push notification as a plain bean with an id, a timestamp, a k value, the alert text,
 * a type code and a read flag. Only the read flag has a starting value, false; every other field
 * stays null or 0 until set.
 */
package com.solranex.neighbors.vo;

public class PushMessage {
	/**
	 * 用户ID
	 */
	private String ID;
	/**
	 * 推送时间
	 */
	private Long date;
	/**
	 * 算法 K
	 */
	private String k;
	/**
	 * 推送消息
	 */
	private String alertMsg;
	/**
	 * 消息类型
	 * 1：园区公告
	 * 2：新订单提醒
	 * 3：商家优惠
	 * 4：用户反馈
	 */
	private int type;
	/**
	 * 是否读取
	 */
	private boolean isRead = false;
	
	public String getAlertMsg() {
		return alertMsg;
	}
	public Long getDate() {
		return date;
	}
	public String getID() {
		return ID;
	}
	public String getK() {
		return k;
	}
	public int getType() {
		return type;
	}
	public boolean isRead() {
		return isRead;
	}
	public void setAlertMsg(String alertMsg) {
		this.alertMsg = alertMsg;
	}
	public void setDate(Long date) {
		this.date = date;
	}
	/**
	 * The parameter is spelled iD, so the bare name ID refers to the field and no this prefix is
	 * needed.
	 */
	public void setID(String iD) {
		ID = iD;
	}
	public void setK(String k) {
		this.k = k;
	}
	public void setRead(boolean isRead) {
		this.isRead = isRead;
	}
	public void setType(int type) {
		this.type = type;
	}
}
