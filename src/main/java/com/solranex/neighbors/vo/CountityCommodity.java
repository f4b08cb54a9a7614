/*
 * Plain value holder for a single commodity, with a private field plus getter and setter for each
 * value and no logic. Anything set is read back unchanged. Unset numbers read as 0 or 0.0 and
 * unset strings as null, so a price of 0.0 may simply mean the value was never set.
 */
package com.solranex.neighbors.vo;

/**
 * 社区商品
 */
public class CountityCommodity {
	private String coente;
	private int countid;
	private int id;
	private String imgpath;
	private String imgpath_big;
	/**
	 * is_activity is an int, not a boolean, and any value passes through unchanged.
	 */
	private int is_activity;
	private int merchId;
	private int number;
	/**
	 * oldPrice and pirce are two separate doubles, and nothing here relates them. A change such as
	 * 12.0 down to 9.9 must be worked out by callers.
	 */
	private double oldPrice;
	private double pirce;
	private int saleNum;
	private String standard;
	private String typeName;
	/**
	 * This field is read through getcName and written through setCName, so code must use those
	 * exact spellings.
	 */
	private String cName;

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

	public String getImgpath_big() {
		return imgpath_big;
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

	public double getOldPrice() {
		return oldPrice;
	}

	public double getPirce() {
		return pirce;
	}

	public int getSaleNum() {
		return saleNum;
	}

	public String getStandard() {
		return standard;
	}

	public String getTypeName() {
		return typeName;
	}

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

	public void setImgpath_big(String imgpath_big) {
		this.imgpath_big = imgpath_big;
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

	public void setOldPrice(double oldPrice) {
		this.oldPrice = oldPrice;
	}

	public void setPirce(double pirce) {
		this.pirce = pirce;
	}

	public void setSaleNum(int saleNum) {
		this.saleNum = saleNum;
	}

	public void setStandard(String standard) {
		this.standard = standard;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
}
