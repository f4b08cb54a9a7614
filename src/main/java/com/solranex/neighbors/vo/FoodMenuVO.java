/*
 * Describes one food item a merchant sells as a plain bean with an id, name, price, a standard
 * field, description text, merchant and countid ids, an image path, an activity flag and a count.
 * It only stores values; nothing is computed or checked.
 */
package com.solranex.neighbors.vo;

/**
 * 商家经营的食物类
 *
 */
public class FoodMenuVO {

	private int id;
	private String cName;
	/**
	 * Stored as a double, so values such as 0.1 are not exact; money sums should go through
	 * BigDecimal as ShopCartItem.getTotal does.
	 */
	private double pirce;
	private String standard;
	private String coente;
	private int merchId;
	private int countid;
	private String imgpath;
	private int is_activity;
	/**
	 * Plain int with no limits, so zero and negative counts are kept as given.
	 */
	private int number;
	
	public String getCoente() {
		return coente;
	}
	public int getCountid() {
		return countid;
	}
	public int getId() {
		return id;
	}
	public String getImgpath() {
		return imgpath;
	}
	public int getIs_activity() {
		return is_activity;
	}
	public int getMerchId() {
		return merchId;
	}
	public int getNumber() {
		return number;
	}
	public double getPirce() {
		return pirce;
	}
	public String getStandard() {
		return standard;
	}
	/**
	 * Getter is getcName with a lower-case c and the setter is setCName with a capital C, so code
	 * that writes and reads this field must use those exact names.
	 */
	public String getcName() {
		return cName;
	}
	public void setCName(String cName) {
		this.cName = cName;
	}
	public void setCoente(String coente) {
		this.coente = coente;
	}
	public void setCountid(int countid) {
		this.countid = countid;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setImgpath(String imgpath) {
		this.imgpath = imgpath;
	}
	public void setIs_activity(int is_activity) {
		this.is_activity = is_activity;
	}
	public void setMerchId(int merchId) {
		this.merchId = merchId;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	public void setPirce(double pirce) {
		this.pirce = pirce;
	}
	public void setStandard(String standard) {
		this.standard = standard;
	}
}
