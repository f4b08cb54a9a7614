/*
 * Models one shopping cart line with name, unit price, count, commodity id and activity flag, and
 * computes its subtotal. equals matches lines by name alone, so list lookups such as contains or
 * indexOf find a line for the same product even when its count or price differs. getTotal
 * multiplies price by count in BigDecimal and passes the product to DecimalMath.round with 2 as
 * the second argument.
 */
package com.solranex.neighbors.vo;

import com.solranex.neighbors.util.DecimalMath;

import java.math.BigDecimal;

/**
 * 购物车条目实体类
 * 
 */
public class ShopCartItem {

	/**
	 * 商品名称
	 */
	private String name;
	/**
	 * 购买单价
	 */
	private double price;
	/**
	 * 购买的数量
	 */
	private int num;
	/**
	 * 商品Id
	 */
	private int commid;
	/**
	 * 商品是否参与活动
	 */
	private int activity;
	
	public ShopCartItem() {
	}

	/**
	 * Argument order is name, price, num, activity, commid. activity and commid are both ints, so
	 * swapping them compiles without error.
	 */
	public ShopCartItem(String name, double price, int num, int activity,int commid) {
		this.name = name;
		this.price = price;
		this.num = num;
		this.activity = activity;
		this.commid = commid;
	}
	
	/**
	 * Two items are equal when their names are equal; price, num, commid and activity are ignored.
	 */
	@Override
	public boolean equals(Object o) {
		
		if(o instanceof ShopCartItem) {
			ShopCartItem other = (ShopCartItem) o;
			return other.getName().equals(name);
		}
		// For anything that is not a ShopCartItem, this falls back to Object identity, which is
		// false for any such object.
		return super.equals(o);
	}
	
	public int getActivity() {
		return activity;
	}

	public int getCommid() {
		return commid;
	}
	
	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}
	
	public double getPrice() {
		return price;
	}
	
	/**
	 * 返回条目的小计
	 * @return
	 */
	public double getTotal() {
		
		// new BigDecimal(price) keeps the double's exact binary value. For example, price 2.5 and
		// num 3 give a product of 7.5, which is then passed to DecimalMath.round with 2.
		return DecimalMath.round(DecimalMath.multiply(new BigDecimal(price), new BigDecimal(num)), 2);
	}
	
	public void setActivity(int activity) {
		this.activity = activity;
	}

	public void setCommid(int commid) {
		this.commid = commid;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setPrice(double price) {
		this.price = price;
	}
}
