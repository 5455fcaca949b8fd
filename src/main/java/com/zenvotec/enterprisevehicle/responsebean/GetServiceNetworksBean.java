/*
 * Holds one page of service points found near the given position.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.ArrayList;

/**
 * 服务网点查询应答
 */
public class GetServiceNetworksBean extends BaseAckBean {

    private boolean hasMore;

    private ArrayList<ServiceNetworksForm> dataLst;

    /**
     * Named getHasMore, unlike the isHasMore getters of the other paged beans.
     */
    public boolean getHasMore() {
        return hasMore;
    }

    public ArrayList<ServiceNetworksForm> getDataLst() {
        return dataLst;
    }
}
