/*
 * Plain value holder for a single feed entry, with a private field plus getter and setter for each
 * value and no computation. Unset ints read as 0 and unset strings as null, and values come back
 * exactly as set.
 */
package com.solranex.neighbors.vo;

/**
 * 社区动态
 */
public class CountityFeedinfo {
	private String content;
	/**
	 * count is held as a string, so any numeric use needs parsing by the caller.
	 */
	private String count;
	private String feed_name;
	/**
	 * height and width are ints set independently. Nothing here derives one from the other or from
	 * picture.
	 */
	private int height;
	private int id;
	private String picture;
	private int roleid;
	private int subject_id;
	/**
	 * systemTime and timeline are raw strings, returned as set.
	 */
	private String systemTime;
	private String timeline;
	private int userid;
	private int width;

	public String getContent() {
		return content;
	}

	public String getCount() {
		return count;
	}

	public String getFeed_name() {
		return feed_name;
	}

	public int getHeight() {
		return height;
	}

	public int getId() {
		return id;
	}

	public String getPicture() {
		return picture;
	}

	public int getRoleid() {
		return roleid;
	}

	public int getSubject_id() {
		return subject_id;
	}

	public String getSystemTime() {
		return systemTime;
	}

	public String getTimeline() {
		return timeline;
	}

	public int getUserid() {
		return userid;
	}

	public int getWidth() {
		return width;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setFeed_name(String feed_name) {
		this.feed_name = feed_name;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public void setRoleid(int roleid) {
		this.roleid = roleid;
	}

	public void setSubject_id(int subject_id) {
		this.subject_id = subject_id;
	}

	public void setSystemTime(String systemTime) {
		this.systemTime = systemTime;
	}

	public void setTimeline(String timeline) {
		this.timeline = timeline;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	public void setWidth(int width) {
		this.width = width;
	}

}
