/*
 * Carries the details of one fault. Its fields have only getters and are filled from the reply.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 故障详细信息应答: the fault's type, time, description, suggested solution and where it happened.
 */
public class FaultDetailAckBean extends BaseAckBean {

    private String faultType;

    private String time;

    private String desc;

    private String solution;

    /**
     * Latitude comes before longitude here, while some request bodies put lon first.
     */
    private double lat;

    private double lon;

    public String getFaultType() {
        return faultType;
    }

    public String getTime() {
        return time;
    }

    public String getDesc() {
        return desc;
    }

    public String getSolution() {
        return solution;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
