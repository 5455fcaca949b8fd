/*
 * LitePal-mapped record linking one user, identified by mobile and name, to one vehicle, with the
 * ownership flag, link state, three permission values and an expiry date. FormVehUserInfoDao fills
 * it from server data and stores it with the save method inherited from LitePalSupport; dates are
 * kept as plain strings exactly as received. Serializable lets an instance be placed in a Bundle
 * or Intent extra.
 */
package com.zenvotec.elecvehicle.litepal;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class FormVehUserInfo extends LitePalSupport implements Serializable {


    /**
     * Vehicle id; FormVehUserInfoDao selects records by it.
     */
    private long vid;
    /**
     * findByMobile compares this value with equals, so the match is exact and case-sensitive.
     */
    private String mobile;
    private String name;
    //是否主账号(绑定者)，1为主账号
    private int isOwner;
    private String bindDate;
    //用户与车辆的关系状态
    private int state;
    //控制权限
    private 	int controlRight;
    //轨迹权限
    private 	int traceRight;
    //实时位置权限
    private 	int realLocRight;
    //授权过期时间
    private String expireDate;

    public String getBindDate() {
        return bindDate;
    }

    public int getControlRight() {
        return controlRight;
    }

    public String getExpireDate() {
        return expireDate;
    }

    /**
     * Returns 1 for the binding owner; findNonOwners excludes exactly those rows.
     */
    public int getIsOwner() {
        return isOwner;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getRealLocRight() {
        return realLocRight;
    }

    public int getState() {
        return state;
    }

    public int getTraceRight() {
        return traceRight;
    }

    public long getVid() {
        return vid;
    }

    public void setBindDate(String bindDate) {
        this.bindDate = bindDate;
    }

    public void setControlRight(int controlRight) {
        this.controlRight = controlRight;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRealLocRight(int realLocRight) {
        this.realLocRight = realLocRight;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTraceRight(int traceRight) {
        this.traceRight = traceRight;
    }

    public void setVid(long vid) {
        this.vid = vid;
    }
}
