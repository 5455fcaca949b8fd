/*
 * One page of accident results. dataLst carries the AccidentForm items and hasMore the server's
 * flag for more pages, on top of rc and errMsg.
 */
package com.zenvotec.commonvehicle.responsebean;

import java.util.ArrayList;

/**
 * 事故查询应答
 */
public class GetAccidentsAckBean extends BaseAckBean {

    private boolean hasMore;

    private ArrayList<AccidentForm> dataLst;

    public boolean isHasMore() {
        return hasMore;
    }

    public ArrayList<AccidentForm> getDataLst() {
        return dataLst;
    }
}
