/*
 * Response bean that carries an alarm flag and an alarm distance string on top of the BaseBean
 * fields.
 */
package com.zenvotec.elecvehicle.model;

import com.yx.framework.common.BaseBean;

public class HomeAlarmBean extends BaseBean {


    private int isAlarm;
    private String alarmDistance;

    public void setAlarm(int alarm) {
        isAlarm = alarm;
    }

    public int getAlarm() {
        return isAlarm;
    }

    @Override
    public String toString() {
        return "GetHomeAlarmBean{" +
                "isAlarm=" + isAlarm +
                ", alarmDistance='" + alarmDistance + '\'' +
                '}';
    }

    public String getAlarmDistance() {
        // Normalizes missing values: null, "" and the literal text "null" all become "0.0", while
        // "1.5" comes back unchanged as "1.5".
        return alarmDistance==null ||alarmDistance.isEmpty() || alarmDistance.equals("null") ? "0.0" : alarmDistance;
    }

    public void setAlarmDistance(String alarmDistance) {
        this.alarmDistance = alarmDistance;
    }
}
