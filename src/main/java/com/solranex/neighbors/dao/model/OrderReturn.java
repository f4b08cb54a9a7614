/*
 * Holds the order number the server returns for a newly created order.
 */
package com.solranex.neighbors.dao.model;

/**
 * 创建订单返回的订单信息
 */
public class OrderReturn {
	/**
	 * 订单号码
	 */
	private String orderNo;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
}
