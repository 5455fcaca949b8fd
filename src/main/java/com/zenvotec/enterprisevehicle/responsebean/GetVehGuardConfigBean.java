/*
 * Carries the guard sensor setting as a bare int.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 车辆防盗配置应答
 */
public class GetVehGuardConfigBean extends BaseAckBean {

    private int guardSensor;

    public int getGuardSensor() {
        return guardSensor;
    }
}
