/*
 * Describes one service point. Serializable lets a whole entry be put into an Intent or Bundle
 * extra.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.io.Serializable;

/**
 * 服务网点；lat and lon are WGS-84.
 */
public class ServiceNetworksForm implements Serializable {

    private String name;
    private String address;
    private String tel;
    private double lat;
    private double lon;
    /**
     * 评分（0-5）
     */
    private double grade;
    /**
     * 1: 营业中
     */
    private byte isService;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The only setter, so address is the one field callers can rewrite after parsing.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public double getGrade() {
        return grade;
    }

    public byte getIsService() {
        return isService;
    }
}
