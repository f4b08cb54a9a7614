/*
 * Plain bean for one banner entry. NeighborFragment reads only imgpath. The accessors keep the
 * field spellings, as in getMName and getImg_name.
 */
package com.solranex.neighbors.vo;

/**
 * 获取Banner图返回值对象（商家或活动）
 */
public class BannerInfo {
	private int id;// Banner id
	private int type;// 1 商家，2 活动
	/**
	 * NeighborFragment prefixes this with AppConfig.BASE_URL, so it holds a path relative to that
	 * base.
	 */
	private String imgpath;// Banner 图片路径
	/**
	 * One field serves both banner kinds, so it can only be read together with type.
	 */
	private int marchantAdTypeId;// 商家id或活动类型id
	private String typeName;// 活动名称
	private String contentPath;// 活动内容图片路径
	private String mName;// 商家名称
	private String telephone;// 商家电话
	private String img_name;// 商家图片
	private String countent;// 商家介绍
	/**
	 * Both coordinates stay 0.0 until set, which cannot be told apart from a real zero.
	 */
	private double longitude;// 经度
	private double latitude;// 纬度

	public int getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public String getImgpath() {
		return imgpath;
	}

	public int getMarchantAdTypeId() {
		return marchantAdTypeId;
	}

	public String getTypeName() {
		return typeName;
	}

	public String getContentPath() {
		return contentPath;
	}

	public String getMName() {
		return mName;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getImg_name() {
		return img_name;
	}

	public String getCountent() {
		return countent;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setImgpath(String imgpath) {
		this.imgpath = imgpath;
	}

	public void setMarchantAdTypeId(int marchantAdTypeId) {
		this.marchantAdTypeId = marchantAdTypeId;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setContentPath(String contentPath) {
		this.contentPath = contentPath;
	}

	public void setMName(String mName) {
		this.mName = mName;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setImg_name(String img_name) {
		this.img_name = img_name;
	}

	public void setCountent(String countent) {
		this.countent = countent;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
}
