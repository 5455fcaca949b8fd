/*
 * Holds one vehicle's identifiers, type, picture and ownership, and the users bound to it. Only
 * getters are public, so values come from the parsed reply.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.List;

/**
 * 车辆信息，with the users bound to the vehicle.
 */
public class VehicleForm {

    /**
     * The UserInfo entries in userInfos do not carry this value until setVid is called on them.
     */
    private long vid;
    private String vehName;
    /**
     * 车牌号
     */
    private String lpn;
    private String vin;
    private String sim;
    /**
     * 设备号
     */
    private String dno;
    /**
     * vehTypeCode and vehType come separately; one is a code and the other the display text.
     */
    private String vehTypeCode;
    private String vehType;
    private String brand;
    private String remarks;
    private String vehPicUrl;
    /**
     * 1: the requesting user owns the vehicle
     */
    private int isOwner;
    private List<UserInfo> userInfos;

    public long getVid() {
        return vid;
    }

    public String getVehName() {
        return vehName;
    }

    public String getLpn() {
        return lpn;
    }

    public String getVin() {
        return vin;
    }

    public String getSim() {
        return sim;
    }

    public String getDno() {
        return dno;
    }

    public String getVehTypeCode() {
        return vehTypeCode;
    }

    public String getVehType() {
        return vehType;
    }

    public String getBrand() {
        return brand;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getVehPicUrl() {
        return vehPicUrl;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public List<UserInfo> getUserInfos() {
        return userInfos;
    }
}
