/*
 * Plain value holder with a private field, getter and setter for each value, and no validation or
 * derived values. Anything set is returned unchanged. Unset ints read as 0 and unset strings as
 * null, so callers must tell missing data apart from zero.
 */
package com.solranex.neighbors.vo;

/**
 * 获取Banner图返回值对象
 */
public class BannerReturn {
	/**
	 * beginTime and endTime stay raw strings, and nothing here checks their order.
	 */
	private String beginTime;
	private String cname;
	private int counid;
	private String countent;
	/**
	 * countentImg and imgpath are separate string fields, each set and read on its own.
	 */
	private String countentImg;
	private String endTime;
	private int id;
	private String imgpath;
	/**
	 * issure and type are plain ints with no range check, and any value passes through as set.
	 */
	private int issure;
	private String name;
	private int type;
	private int userid;

	public String getBeginTime() {
		return beginTime;
	}

	public String getCname() {
		return cname;
	}

	public int getCounid() {
		return counid;
	}

	public String getCountent() {
		return countent;
	}

	public String getCountentImg() {
		return countentImg;
	}

	public String getEndTime() {
		return endTime;
	}

	public int getId() {
		return id;
	}

	public String getImgpath() {
		return imgpath;
	}

	public int getIssure() {
		return issure;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public int getUserid() {
		return userid;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public void setCounid(int counid) {
		this.counid = counid;
	}

	public void setCountent(String countent) {
		this.countent = countent;
	}

	public void setCountentImg(String countentImg) {
		this.countentImg = countentImg;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImgpath(String imgpath) {
		this.imgpath = imgpath;
	}

	public void setIssure(int issure) {
		this.issure = issure;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

}
