/*
 * Holds one page of trips and whether more remain.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.ArrayList;

/**
 * 分页行程应答
 */
public class GetPageTripBean extends BaseAckBean {

    private boolean hasMore;

    private ArrayList<TripDataBean> dataLst;

    public boolean isHasMore() {
        return hasMore;
    }

    public ArrayList<TripDataBean> getDataLst() {
        return dataLst;
    }
}
