/*
 * Holds one day, week or month of riding totals.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 一个时段的骑行统计；date is the first day of the span, "yyyy-MM-dd".
 */
public class RidingStatisticsForm {

    private String date;
    /**
     * 行驶时间（秒）
     */
    private int drivingTime;

    private double maxSpeed;

    private double mile;

    public String getDate() {
        return date;
    }

    public int getDrivingTime() {
        return drivingTime;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public double getMile() {
        return mile;
    }
}
