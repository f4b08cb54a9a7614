/*
 * Plain value holder with one private field per value, a matching getter and setter for each, and
 * no logic or checks. A read returns whatever was last set. Int fields default to 0 and string
 * fields to null, so an unset int cannot be told apart from an explicit 0.
 */
package com.solranex.neighbors.vo;

/**
 * 满赠返回值对象
 */
public class ActionRuleReturn {
	private String coenten;
	private int countityid;
	private int discount;
	/**
	 * Start and end times are kept as raw strings. Nothing here parses or compares them, so that
	 * is left to callers.
	 */
	private String endtime;
	private int id;
	private String lowstring;
	private int startstandard;
	private String starttime;
	private int tsstandard;

	public String getCoenten() {
		return coenten;
	}

	public int getCountityid() {
		return countityid;
	}

	public int getDiscount() {
		return discount;
	}

	public String getEndtime() {
		return endtime;
	}

	public int getId() {
		return id;
	}

	public String getLowstring() {
		return lowstring;
	}

	public int getStartstandard() {
		return startstandard;
	}

	public String getStarttime() {
		return starttime;
	}

	public int getTsstandard() {
		return tsstandard;
	}

	public void setCoenten(String coenten) {
		this.coenten = coenten;
	}

	public void setCountityid(int countityid) {
		this.countityid = countityid;
	}

	public void setDiscount(int discount) {
		this.discount = discount;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLowstring(String lowstring) {
		this.lowstring = lowstring;
	}

	public void setStartstandard(int startstandard) {
		this.startstandard = startstandard;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public void setTsstandard(int tsstandard) {
		this.tsstandard = tsstandard;
	}

}
