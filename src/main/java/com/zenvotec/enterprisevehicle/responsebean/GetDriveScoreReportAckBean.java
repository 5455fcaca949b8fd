/*
 * Carries only the date of the score report.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 驾驶评分报告应答
 */
public class GetDriveScoreReportAckBean extends BaseAckBean {

    /**
     * 评估日期
     */
    private String estimateDate;

    public String getEstimateDate() {
        return estimateDate;
    }
}
