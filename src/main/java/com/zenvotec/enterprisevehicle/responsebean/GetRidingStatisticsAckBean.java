/*
 * Holds the totals for the queried span and one RidingStatisticsForm per period.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.ArrayList;

/**
 * 骑行统计应答：总里程、骑行天数和每个时段（日、周、月）的统计
 */
public class GetRidingStatisticsAckBean extends BaseAckBean {

    private double mile;

    /**
     * A count of days, not seconds.
     */
    private int totalDay;

    private ArrayList<RidingStatisticsForm> dataLst;

    public double getMile() {
        return mile;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public ArrayList<RidingStatisticsForm> getDataLst() {
        return dataLst;
    }
}
