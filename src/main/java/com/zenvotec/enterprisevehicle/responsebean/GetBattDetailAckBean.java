/*
 * Holds the battery detail figures. All fields are read-only after the reply is parsed.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 电池详情应答
 */
public class GetBattDetailAckBean extends BaseAckBean {

    /**
     * 循环次数
     */
    private int cycleCount;
    /**
     * 当前电量（%）
     */
    private float todaySoc;
    /**
     * 电池评分
     */
    private double score;
    /**
     * 电池温度
     */
    private int battTemp;
    /**
     * 预计续航时长
     */
    private String evaTime;

    public int getCycleCount() {
        return cycleCount;
    }

    /**
     * A float percentage; for example, 85.0 means 85%.
     */
    public float getTodaySoc() {
        return todaySoc;
    }

    public double getScore() {
        return score;
    }

    public int getBattTemp() {
        return battTemp;
    }

    /**
     * A preformatted string, not a number of seconds.
     */
    public String getEvaTime() {
        return evaTime;
    }
}
