/*
 * Holds one page or one month of fault records.
 */
package com.zenvotec.enterprisevehicle.responsebean;

import java.util.ArrayList;

/**
 * 故障查询应答（分页与按月共用）
 */
public class FaultInquiryAckBean extends BaseAckBean {

    /**
     * True when the server has more records beyond this page.
     */
    private boolean hasMore;

    private ArrayList<FaultInquiryForm> dataLst;

    public boolean isHasMore() {
        return hasMore;
    }

    public ArrayList<FaultInquiryForm> getDataLst() {
        return dataLst;
    }
}
