/*
 * Bean for one category: an image path and a type name, both null until set.
 */
package com.solranex.neighbors.vo;

/**
 * 商品分类
 */
public class MerChantFenlei {
	private String imgPath;
	private String typeName;

	public String getImgPath() {
		return imgPath;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
}
