/*
 * Describes one user bound to a vehicle, with that user's rights and expiry. It is filled from the
 * reply except for vid, which only setVid writes.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 车辆的一个用户（车主或分享用户）及其权限。vid is not in the reply; callers set it.
 */
public class UserInfo {

    /**
     * Stays 0 until a caller copies in the parent vehicle's vid.
     */
    private long vid;
    private String mobile;
    private String name;
    /**
     * 1: 车主
     */
    private int isOwner;
    private String bindDate;
    private int state;
    /**
     * Each right is an int flag carried through unchanged.
     */
    private int controlRight;
    private int traceRight;
    private int realLocRight;
    private String expireDate;

    public long getVid() {
        return vid;
    }

    /**
     * Lets a UserInfo taken out of VehicleForm.userInfos know its vehicle after it leaves the
     * list.
     */
    public void setVid(long vid) {
        this.vid = vid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public String getBindDate() {
        return bindDate;
    }

    public int getState() {
        return state;
    }

    public int getControlRight() {
        return controlRight;
    }

    public int getTraceRight() {
        return traceRight;
    }

    public int getRealLocRight() {
        return realLocRight;
    }

    public String getExpireDate() {
        return expireDate;
    }
}
