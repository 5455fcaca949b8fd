/*
 * Holds the saved home address, its coordinates and the alarm range.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 家庭地址与报警范围应答
 */
public class GetHomeAddressBean extends BaseAckBean {

    private String address;

    private double lon;

    private double lat;

    /**
     * 报警范围
     */
    private double alarmDistance;

    public String getAddress() {
        return address;
    }

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public double getAlarmDistance() {
        return alarmDistance;
    }

    @Override
    public String toString() {
        // Prints rc but not errMsg, so log lines from this bean do not show the failure text.
        return "GetHomeAddressBean{" +
                "address='" + address + '\'' +
                ", lon=" + lon +
                ", lat=" + lat +
                ", alarmDistance=" + alarmDistance +
                ", rc=" + getRc() +
                '}';
    }
}
