/*
 * Response bean for getVehConfig, carrying guardSensor and isAutoUnlock, the same two int settings
 * that SetVehConfigApi sends.
 */
package com.zenvotec.elecvehicle.model;

import com.yx.framework.common.BaseBean;

public class VehConfigBean extends BaseBean {

    private int guardSensor;
    private int isAutoUnlock;

    public int getGuardSensor() {
        return guardSensor;
    }

    /**
     * The accessors for isAutoUnlock are named getAutoUnlock and setAutoUnlock, without the "is".
     */
    public int getAutoUnlock() {
        return isAutoUnlock;
    }

    @Override
    public String toString() {
        return "GetCarConfigBean{" +
                "guardSensor=" + guardSensor +
                ", isAutoUnlock=" + isAutoUnlock +
                '}';
    }

    public void setGuardSensor(int guardSensor) {
        this.guardSensor = guardSensor;
    }

    public void setAutoUnlock(int autoUnlock) {
        isAutoUnlock = autoUnlock;
    }
}
