/*
 * Holds one fault row of a list. faultId identifies the row, and the detail query may use it.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 一条故障记录；time is "yyyy-MM-dd HH:mm:ss".
 */
public class FaultInquiryForm {

    private String faultId;

    private String faultType;

    private String time;

    private String desc;

    public String getFaultId() {
        return faultId;
    }

    public String getFaultType() {
        return faultType;
    }

    public String getTime() {
        return time;
    }

    public String getDesc() {
        return desc;
    }
}
