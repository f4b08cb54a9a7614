/*
 * Holds one offer record as a plain bean: a name, text, an image name and path, a start and end
 * Date, the owning merchant's id and an int flag. No check is made that starttime comes before
 * endtime, or that either is set.
 */
package com.solranex.neighbors.vo;

import java.util.Date;

/**
 * 优惠信息类
 *
 */
public class CountityPreferential {

	private int id;
	private String prefname;
	private String coenten;
	private String imgname;
	private String imgpath;
	/**
	 * Unlike the other beans in this package, which keep times as strings, these two are
	 * java.util.Date objects. Date is mutable and the setter and getter pass the same reference,
	 * so changing a returned Date changes this record.
	 */
	private Date starttime;
	private Date endtime;
	private int merchantid;
	/**
	 * Stored as a raw int with no range enforced here; the class gives no meaning to its values.
	 */
	private int is_sing;
	
	public String getCoenten() {
		return coenten;
	}
	public Date getEndtime() {
		return endtime;
	}
	public int getId() {
		return id;
	}
	public String getImgname() {
		return imgname;
	}
	public String getImgpath() {
		return imgpath;
	}
	public int getIs_sing() {
		return is_sing;
	}
	public int getMerchantid() {
		return merchantid;
	}
	public String getPrefname() {
		return prefname;
	}
	public Date getStarttime() {
		return starttime;
	}
	public void setCoenten(String coenten) {
		this.coenten = coenten;
	}
	public void setEndtime(Date endtime) {
		this.endtime = endtime;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setImgname(String imgname) {
		this.imgname = imgname;
	}
	public void setImgpath(String imgpath) {
		this.imgpath = imgpath;
	}
	public void setIs_sing(int is_sing) {
		this.is_sing = is_sing;
	}
	public void setMerchantid(int merchantid) {
		this.merchantid = merchantid;
	}
	public void setPrefname(String prefname) {
		this.prefname = prefname;
	}
	public void setStarttime(Date starttime) {
		this.starttime = starttime;
	}
}
