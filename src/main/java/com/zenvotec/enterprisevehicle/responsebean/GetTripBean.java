/*
 * Holds one day's totals and its trips.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.ArrayList;

/**
 * 某日行程应答：当日合计与行程列表
 */
public class GetTripBean extends BaseAckBean {

    /**
     * 总里程
     */
    private double totalMile;
    /**
     * 平均速度
     */
    private double avgSpeed;
    /**
     * 行驶时间（秒）
     */
    private int drivingTime;

    private ArrayList<TripDataBean> dataLst;

    public double getTotalMile() {
        return totalMile;
    }

    public double getAvgSpeed() {
        return avgSpeed;
    }

    /**
     * In seconds; for example, 5400 means 1.5 hours.
     */
    public int getDrivingTime() {
        return drivingTime;
    }

    public ArrayList<TripDataBean> getDataLst() {
        return dataLst;
    }
}
