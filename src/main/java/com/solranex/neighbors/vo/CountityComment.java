/*
 * Plain value holder for a single comment record, with a private field plus getter and setter for
 * each value and no checks. Unset ints read as 0, an unset score as 0.0, and unset strings as
 * null.
 */
package com.solranex.neighbors.vo;

/**
 * 商家评论
 */
public class CountityComment {
	private String coentent;
	private int commod_id;
	/**
	 * datetime is a raw string and is not parsed here.
	 */
	private String datetime;
	private String headimg;
	private int id;
	private int merch_id;
	private int roleid;
	/**
	 * score is the only double, so a value such as 4.5 is kept exactly as set. Every id field is
	 * an int.
	 */
	private double score;
	private int userid;
	private String username;

	public String getCoentent() {
		return coentent;
	}

	public int getCommod_id() {
		return commod_id;
	}

	public String getDatetime() {
		return datetime;
	}

	public String getHeadimg() {
		return headimg;
	}

	public int getId() {
		return id;
	}

	public int getMerch_id() {
		return merch_id;
	}

	public int getRoleid() {
		return roleid;
	}

	public double getScore() {
		return score;
	}

	public int getUserid() {
		return userid;
	}

	public String getUsername() {
		return username;
	}

	public void setCoentent(String coentent) {
		this.coentent = coentent;
	}

	public void setCommod_id(int commod_id) {
		this.commod_id = commod_id;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public void setHeadimg(String headimg) {
		this.headimg = headimg;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMerch_id(int merch_id) {
		this.merch_id = merch_id;
	}

	public void setRoleid(int roleid) {
		this.roleid = roleid;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
