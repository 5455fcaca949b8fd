/*
 * Serializable bean for one rule-break point, holding its id, coordinates, type, time and address,
 * each set and read through plain setters and getters.
 */
package com.zenvotec.commonvehicle.responsebean;

import java.io.Serializable;

public class BreakRuleForm implements Serializable{
	/**
     * 违规点id
     */
	private String breakId;
	 /**
     * 经度
     */
	private double lon;
	 /**
     * 纬度
     */
	private double lat;
	 /**
     * 违规类型
     */
	private String breakType;
	 /**
     * 违规时间
     */
	private String time;
	 /**
     * 违规地点
     */
	private String address;
	public BreakRuleForm() {
		super();
	}
	public String getAddress() {
		return address;
	}
	public String getBreakId() {
		return breakId;
	}
	public String getBreakType() {
		return breakType;
	}
	public double getLat() {
		return lat;
	}
	public double getLon() {
		return lon;
	}
	public String getTime() {
		return time;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setBreakId(String breakid) {
		this.breakId = breakid;
	}
	public void setBreakType(String breakType) {
		this.breakType = breakType;
	}
	public void setLat(double lat) {
		this.lat = lat;
	}
	public void setLon(double lon) {
		this.lon = lon;
	}
	/**
	 * A null time, or the literal text "null", is stored as an empty string, so after this call
	 * getTime never returns null; any other value is kept unchanged.
	 */
	public void setTime(String time) {
		this.time = (time==null || time.equals("null")) ?"":time ;
	}
	/**
	 * Address is left out of this text, and only the type and time are wrapped in quotes.
	 */
	@Override
	public String toString() {
		return "BreakRuleForm{" +
				"breakId=" + breakId +
				", lon=" + lon +
				", lat=" + lat +
				", breakType='" + breakType + '\'' +
				", time='" + time + '\'' +
				'}';
	}
}
