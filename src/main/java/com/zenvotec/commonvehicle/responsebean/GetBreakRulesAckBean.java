/*
 * One page of rule results. dataLst holds BreakRuleForm items and hasMore the server's flag for
 * more pages, with rc and errMsg inherited.
 */
package com.zenvotec.commonvehicle.responsebean;

import java.util.ArrayList;

/**
 * 违规查询应答（分页与按月共用）
 */
public class GetBreakRulesAckBean extends BaseAckBean {

    private boolean hasMore;

    private ArrayList<BreakRuleForm> dataLst;

    public boolean isHasMore() {
        return hasMore;
    }

    public ArrayList<BreakRuleForm> getDataLst() {
        return dataLst;
    }
}
