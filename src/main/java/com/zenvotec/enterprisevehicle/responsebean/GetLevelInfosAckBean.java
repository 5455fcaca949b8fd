/*
 * Wraps the list of driving levels with their minimum scores.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.ArrayList;

/**
 * 驾驶等级分布应答
 */
public class GetLevelInfosAckBean extends BaseAckBean {

    private ArrayList<LevelInfo> dataLst;

    public ArrayList<LevelInfo> getDataLst() {
        return dataLst;
    }
}
