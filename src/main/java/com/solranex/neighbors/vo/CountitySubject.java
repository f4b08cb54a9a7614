/*
 * Holds one community post and makes it Parcelable, so Android can pass it in an Intent or Bundle.
 * writeToParcel writes the ten int fields first, then the seven String fields, and
 * CREATOR.createFromParcel rebuilds a fresh object by reading them back in the same order through
 * the setters. Parcel data carries no field names, so the two sequences must stay aligned position
 * by position. For example, if writeToParcel swapped id and isdelete, every rebuilt post would get
 * the other's value with no error raised. describeContents returning 0 says the parcel holds no
 * file descriptors.
 */
package com.solranex.neighbors.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 秀社区Bean对象
 */
public class CountitySubject implements Parcelable {
	private int id;//话题ID
	private int user_id;//用户ID
	private String sub_name;//话题名称
	private String subject_countent;//照片内容
	private String subject_img;//图片路径
	private String subject_imgName;//图片名称
	private int subject_type;//照片类型
	private String subject_tmie;//发表时间
	private int isdelete;//是否删除
	private String subject_lab;//照片标签
	private int ishaed;//是否社区头条
	private int subject_px;//排序
	private int countity_id;//社区ID
	private int roleid;//角色类型
	private int count;//照片赞数
	private int isadmin;//是否管理员点赞
	private String systemTime;//系统时间
	
	/**
	 * Returns 0 because no field is a file descriptor; this has to change only if such a field is
	 * added.
	 */
	public int describeContents() {
		return 0;
	}
	public int getCount() {
		return count;
	}
	public int getCountity_id() {
		return countity_id;
	}
	public int getId() {
		return id;
	}
	
	public int getIsadmin() {
		return isadmin;
	}
	public int getIsdelete() {
		return isdelete;
	}
	public int getIshaed() {
		return ishaed;
	}
	public int getRoleid() {
		return roleid;
	}
	public String getSub_name() {
		return sub_name;
	}
	public String getSubject_countent() {
		return subject_countent;
	}
	public String getSubject_img() {
		return subject_img;
	}
	public String getSubject_imgName() {
		return subject_imgName;
	}
	public String getSubject_lab() {
		return subject_lab;
	}
	public int getSubject_px() {
		return subject_px;
	}
	public String getSubject_tmie() {
		return subject_tmie;
	}
	public int getSubject_type() {
		return subject_type;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setCountity_id(int countity_id) {
		this.countity_id = countity_id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIsadmin(int isadmin) {
		this.isadmin = isadmin;
	}
	public void setIsdelete(int isdelete) {
		this.isdelete = isdelete;
	}
	public void setIshaed(int ishaed) {
		this.ishaed = ishaed;
	}
	public void setRoleid(int roleid) {
		this.roleid = roleid;
	}
	public void setSub_name(String sub_name) {
		this.sub_name = sub_name;
	}
	public void setSubject_countent(String subject_countent) {
		this.subject_countent = subject_countent;
	}
	public void setSubject_img(String subject_img) {
		this.subject_img = subject_img;
	}
	public void setSubject_imgName(String subject_imgName) {
		this.subject_imgName = subject_imgName;
	}
	public void setSubject_lab(String subject_lab) {
		this.subject_lab = subject_lab;
	}
	public void setSubject_px(int subject_px) {
		this.subject_px = subject_px;
	}
	public void setSubject_tmie(String subject_tmie) {
		this.subject_tmie = subject_tmie;
	}
	public void setSubject_type(int subject_type) {
		this.subject_type = subject_type;
	}
	public int getUser_id() {
		return user_id;
	}
	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
	public String getSystemTime() {
		return systemTime;
	}
	public void setSystemTime(String systemTime) {
		this.systemTime = systemTime;
	}
	
	/**
	 * Write order is the wire format: count, countity_id, id, isdelete, ishaed, isadmin,
	 * subject_px, subject_type, user_id, roleid, then the seven strings. The flags argument is
	 * ignored. A new field has to be added here and in createFromParcel at the same position.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(count);
		dest.writeInt(countity_id);
		dest.writeInt(id);
		dest.writeInt(isdelete);
		dest.writeInt(ishaed);
		dest.writeInt(isadmin);
		dest.writeInt(subject_px);
		dest.writeInt(subject_type);
		dest.writeInt(user_id);
		dest.writeInt(roleid);
		// writeString accepts null, and the matching readString returns null, so unset string
		// fields survive the round trip as null.
		dest.writeString(sub_name);
		dest.writeString(subject_countent);
		dest.writeString(subject_img);
		dest.writeString(subject_imgName);
		dest.writeString(subject_lab);
		dest.writeString(subject_tmie);
		dest.writeString(systemTime);
	}
	/**
	 * Android finds this field by its exact name CREATOR through reflection, so it must stay
	 * public, static and named this way.
	 */
	public static final Creator<CountitySubject> CREATOR = new Creator<CountitySubject>() {
		public CountitySubject createFromParcel(Parcel source) {
			// Uses the implicit no-argument constructor, then fills every field through its
			// setter, so no field keeps its default after a full read.
			CountitySubject subject = new CountitySubject();  
			subject.setCount(source.readInt());
			subject.setCountity_id(source.readInt());
			subject.setId(source.readInt());
			subject.setIsdelete(source.readInt());
			subject.setIshaed(source.readInt());
			subject.setIsadmin(source.readInt());
			subject.setSubject_px(source.readInt());
			subject.setSubject_type(source.readInt());
			subject.setUser_id(source.readInt());
			subject.setRoleid(source.readInt());
			subject.setSub_name(source.readString());
			subject.setSubject_countent(source.readString());
			subject.setSubject_img(source.readString());
			subject.setSubject_imgName(source.readString());
			subject.setSubject_lab(source.readString());
			subject.setSubject_tmie(source.readString());
			subject.setSystemTime(source.readString());
			return subject;
		}

		// Needed by Parcel when it unmarshals arrays of this type; it only allocates an array of
		// nulls of the requested size.
		public CountitySubject[] newArray(int size) {
			return new CountitySubject[size];
		}
	};

}
