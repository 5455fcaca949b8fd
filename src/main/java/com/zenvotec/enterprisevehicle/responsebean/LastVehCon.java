/*
 * Serializable snapshot of a vehicle's latest reported state: connection and lock flags, position
 * state, speed, battery and charging readings, and mileage. It does not extend BaseAckBean, so it
 * carries no reply code of its own. Every getter returns its field as stored. Five fields start at
 * -1 instead of zero.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.io.Serializable;

/**
 * Implementing Serializable lets the whole object be written with Java serialization or placed in
 * an Intent extra.
 */
public class LastVehCon implements Serializable{

    /**
     * 最近连接时间
     */
    private String gpsTime;

    /**
     * 上线下线
     */
    private byte online;
    /**
     * 锁车解锁
     */
    private byte lockState;
    /**
     * 车辆状态
     */
    private byte vehState;

    /**
     * Starts at -1, as do speed, battSoc, mile and drivenRange, so any of these reads -1 if no
     * setter ran. By contrast, an unset online, lockState, vehState, battery voltage, current,
     * temperature or charge field reads 0, the same as a reported zero.
     */
    private byte posState = -1;

    /**
     * 速度
     */
    private float speed = -1;

    /**
     * 电池电压
     */
    private float battVol;

    /**
     * 电池电流
     */
    private float battCur;


    /**
     * 动力电池 soc
     */
    private int battSoc = -1;

    /**
     * 电池温度
     */
    private int battTemp;
    /**
     * 充电电压
     */
    private float chargeVol;

    /**
     * 充电状态
     */
    private int chargeState;

    /**
     * 充电电流
     */
    private float chargeCur;

    /**
     * 累计行驶的里程
     */
    private float mile = -1;
    /**
     * 续航里程
     */
    private float drivenRange = -1;

    public float getBattCur() {
        return battCur;
    }

    public int getBattSoc() {
        return battSoc;
    }

    public int getBattTemp() {
        return battTemp;
    }

    public float getBattVol() {
        return battVol;
    }

    public float getChargeCur() {
        return chargeCur;
    }

    public int getChargeState() {
        return chargeState;
    }

    public float getChargeVol() {
        return chargeVol;
    }

    public float getDrivenRange() {
        return drivenRange;
    }

    public String getGpsTime() {
        return gpsTime;
    }

    public byte getLockState() {
        return lockState;
    }

    /**
     * mile and drivenRange start at -1f, so a check such as getMile() < 0 separates a value that
     * was never set from a reported 0.
     */
    public float getMile() {
        return mile;
    }

    public byte getOnline() {
        return online;
    }

    public byte getPosState() {
        return posState;
    }

    public float getSpeed() {
        return speed;
    }

    public byte getVehState() {
        return vehState;
    }

    public void setBattCur(float battCur) {
        this.battCur = battCur;
    }

    public void setBattSoc(int battSoc) {
        this.battSoc = battSoc;
    }

    public void setBattTemp(int battTemp) {
        this.battTemp = battTemp;
    }

    public void setBattVol(float battVol) {
        this.battVol = battVol;
    }

    public void setChargeCur(float chargeCur) {
        this.chargeCur = chargeCur;
    }

    public void setChargeState(int chargeState) {
        this.chargeState = chargeState;
    }

    public void setChargeVol(float chargeVol) {
        this.chargeVol = chargeVol;
    }

    public void setDrivenRange(float drivenRange) {
        this.drivenRange = drivenRange;
    }

    public void setGpsTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }

    public void setLockState(byte lockState) {
        this.lockState = lockState;
    }

    public void setMile(float mile) {
        this.mile = mile;
    }

    public void setOnline(byte online) {
        this.online = online;
    }

    public void setPosState(byte posState) {
        this.posState = posState;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setVehState(byte vehState) {
        this.vehState = vehState;
    }
}
