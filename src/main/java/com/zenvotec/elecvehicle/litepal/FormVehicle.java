/*
 * LitePal-mapped record of one vehicle, with its identifiers, type, brand, picture URL, the
 * current user's ownership flag and bind date. Getters for bindDate, brand, lpn, vehName, vehType
 * and vehTypeCode turn both a Java null and the literal text null into an empty string, so callers
 * can display them directly; the other String getters return the stored value as is, including
 * null.
 */
package com.zenvotec.elecvehicle.litepal;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class FormVehicle extends LitePalSupport implements Serializable {

	private long vid;
	private String vehName;
	private String lpn;
	private String vin;
	private String sim;
	private String dno;
	private String vehTypeCode;
	private String vehType;
	private String brand;
	private String remarks;
	private String vehPicUrl;
	private int isOwner;
	private String bindDate;

	/**
	 * For example, a bindDate stored as the text "null" or never set returns "", while any other
	 * text is returned unchanged.
	 */
	public String getBindDate() {
		return bindDate == null || bindDate.equals("null") ? "" : bindDate;
	}

	public String getBrand() {
		return brand == null || brand.equals("null") ? "" : brand;
	}

	/**
	 * Returned raw: a missing dno comes back as null, not as an empty string.
	 */
	public String getDno() {
		return dno;
	}

	public int getIsOwner() {
		return isOwner;
	}

	public String getLpn() {
		return lpn == null || lpn.equals("null") ? "" : lpn;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getSim() {
		return sim;
	}

	public String getVehName() {
		return vehName == null || vehName.equals("null") ? "" : vehName;
	}

	public String getVehPicUrl() {
		return vehPicUrl;
	}

	public String getVehType() {
		return vehType == null || vehType.equals("null") ? "" : vehType;
	}

	public String getVehTypeCode() {
		return vehTypeCode == null || vehTypeCode.equals("null") ? "" : vehTypeCode;
	}

	public long getVid() {
		return vid;
	}

	public String getVin() {
		return vin;
	}

	public void setBindDate(String bindDate) {
		this.bindDate = bindDate;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setDno(String dno) {
		this.dno = dno;
	}

	public void setIsOwner(int isOwner) {
		this.isOwner = isOwner;
	}

	public void setLpn(String lpn) {
		this.lpn = lpn;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setSim(String sim) {
		this.sim = sim;
	}

	public void setVehName(String vehName) {
		this.vehName = vehName;
	}

	public void setVehPicUrl(String vehPicUrl) {
		this.vehPicUrl = vehPicUrl;
	}

	public void setVehType(String vehType) {
		this.vehType = vehType;
	}

	public void setVehTypeCode(String vehTypeCode) {
		this.vehTypeCode = vehTypeCode;
	}

	public void setVid(long vid) {
		this.vid = vid;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

}
