/*
 * Holds one merchant's details and can be passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel move the same fourteen scalar fields in the same
 * order: seven strings, then five ints, then two doubles. The preferential list is not part of the
 * parcel, so an instance rebuilt from a parcel has that list null. Apart from parceling, the class
 * has only plain accessors and a toString.
 */
package com.solranex.neighbors.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 社区内商家
 */
public class CountityMerchantinfo implements Parcelable {
	private String mName;
	private String mImg_path;
	private String img_name;
	private String countent;
	private String telephone;
	private String address;
	private String distance;
	private int commcount;
	private int id;
	private int type;
	private int cityid;
	private int is_siginng;
	private double longitude;
	private double latitude;

	/**
	 * Kept only in memory. It appears in toString but is not written to the parcel.
	 */
	private List<CountityPreferential> PreferentialList;

	public String getAddress() {
		return address;
	}

	public int getCityid() {
		return cityid;
	}

	public int getCommcount() {
		return commcount;
	}

	public String getCountent() {
		return countent;
	}

	public String getDistance() {
		return distance;
	}

	public int getId() {
		return id;
	}

	public String getImg_name() {
		return img_name;
	}

	public int getIs_siginng() {
		return is_siginng;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public List<CountityPreferential> getPreferentialList() {
		return PreferentialList;
	}

	public String getTelephone() {
		return telephone;
	}

	public int getType() {
		return type;
	}

	public String getmImg_path() {
		return mImg_path;
	}

	public String getmName() {
		return mName;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCityid(int cityid) {
		this.cityid = cityid;
	}

	public void setCommcount(int commcount) {
		this.commcount = commcount;
	}

	public void setCountent(String countent) {
		this.countent = countent;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImg_name(String img_name) {
		this.img_name = img_name;
	}

	public void setIs_siginng(int is_siginng) {
		this.is_siginng = is_siginng;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setMImg_path(String mImg_path) {
		this.mImg_path = mImg_path;
	}

	public void setMName(String mName) {
		this.mName = mName;
	}

	public void setPreferentialList(List<CountityPreferential> preferentialList) {
		PreferentialList = preferentialList;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Lists every field in declaration order and ends with the preferential list, rendered by the
	 * list's own toString.
	 */
	@Override
	public String toString() {
		return "CountityMerchantinfo [mName=" + mName + ", mImg_path="
				+ mImg_path + ", img_name=" + img_name + ", countent="
				+ countent + ", telephone=" + telephone + ", address="
				+ address + ", distance=" + distance + ", commcount="
				+ commcount + ", id=" + id + ", type=" + type + ", cityid="
				+ cityid + ", is_siginng=" + is_siginng + ", longitude="
				+ longitude + ", latitude=" + latitude + ", PreferentialList="
				+ PreferentialList + "]";
	}

	/**
	 * Zero, because the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order is the contract, because createFromParcel reads in exactly this sequence.
	 * Adding, removing or reordering a field here must be mirrored there, or values shift into the
	 * wrong fields.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(mName);
		parcel.writeString(mImg_path);
		parcel.writeString(img_name);
		parcel.writeString(countent);
		parcel.writeString(telephone);
		parcel.writeString(address);
		parcel.writeString(distance);
		parcel.writeInt(commcount);
		parcel.writeInt(id);
		parcel.writeInt(type);
		parcel.writeInt(cityid);
		parcel.writeInt(is_siginng);
		// longitude is written before latitude. Swapping them on only one side would exchange the
		// coordinates without any error.
		parcel.writeDouble(longitude);
		parcel.writeDouble(latitude);
	}

	/**
	 * Static creator that Android looks up by the name CREATOR to rebuild single instances and
	 * arrays.
	 */
	public static final Parcelable.Creator<CountityMerchantinfo> CREATOR = new Creator<CountityMerchantinfo>() {
		@Override
		public CountityMerchantinfo[] newArray(int size) {
			return new CountityMerchantinfo[size];
		}

		@Override
		public CountityMerchantinfo createFromParcel(Parcel source) {
			// Starts from a default instance and fills it through the setters. Fields not in the
			// parcel keep their defaults.
			CountityMerchantinfo info = new CountityMerchantinfo();
			// For example, a merchant written with mName Shop and commcount 3 reads back with
			// those values because the first readString and the first readInt line up with the
			// first writeString and the first writeInt.
			info.setMName(source.readString());
			info.setMImg_path(source.readString());
			info.setImg_name(source.readString());
			info.setCountent(source.readString());
			info.setTelephone(source.readString());
			info.setAddress(source.readString());
			info.setDistance(source.readString());
			info.setCommcount(source.readInt());
			info.setId(source.readInt());
			info.setType(source.readInt());
			info.setCityid(source.readInt());
			info.setIs_siginng(source.readInt());
			info.setLongitude(source.readDouble());
			info.setLatitude(source.readDouble());
			return info;
		}
	};
}
