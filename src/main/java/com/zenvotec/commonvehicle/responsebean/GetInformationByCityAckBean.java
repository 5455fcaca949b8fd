/*
 * One page of city news. dataLst holds Information items and hasMore the server's flag for more
 * pages, with rc and errMsg inherited.
 */
package com.zenvotec.commonvehicle.responsebean;

import java.util.List;

/**
 * 城市资讯应答
 */
public class GetInformationByCityAckBean extends BaseAckBean {

    private boolean hasMore;

    private List<Information> dataLst;

    public boolean isHasMore() {
        return hasMore;
    }

    public List<Information> getDataLst() {
        return dataLst;
    }
}
