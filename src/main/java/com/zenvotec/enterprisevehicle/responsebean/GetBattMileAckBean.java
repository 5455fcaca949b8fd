/*
 * Wraps the list of battery-level-to-range pairs.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.ArrayList;

/**
 * 电量、续航里程应答
 */
public class GetBattMileAckBean extends BaseAckBean {

    private ArrayList<BattMileForm> dataLst;

    public ArrayList<BattMileForm> getDataLst() {
        return dataLst;
    }
}
