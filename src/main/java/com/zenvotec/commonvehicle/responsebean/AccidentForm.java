/*
 * Read-only record of one accident: vin, time, lon/lat position and address. It has only getters,
 * so its values come from deserializing the reply. Being Serializable, a record can be passed on
 * as one object.
 */
package com.zenvotec.commonvehicle.responsebean;

import java.io.Serializable;

/**
 * 事故记录，getAccidents.do 的 dataLst 中的一项
 */
public class AccidentForm implements Serializable{
	/**
     * 车架号
     */
	private String vin;
	 /**
     * 事故时间
     */
	private String time;
	 /**
     * 经度
     */
	private double lon;
	 /**
     * 纬度
     */
	private double lat;
	 /**
     * 事故地点
     */
	private String address;
	public String getAddress() {
		return address;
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
	public String getVin() {
		return vin;
	}
}
