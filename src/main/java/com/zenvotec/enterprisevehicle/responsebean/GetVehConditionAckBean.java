/*
 * Wraps the latest vehicle condition.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 实时车况应答
 */
public class GetVehConditionAckBean extends BaseAckBean {

    private LastVehCon lastVehCon;

    public LastVehCon getLastVehCon() {
        return lastVehCon;
    }

    @Override
    public String toString() {
        // Includes lastVehCon through its own toString and prints "null" when the reply has none.
        return "GetVehConditionAckBean{" +
                "lastVehCon=" + lastVehCon +
                ", rc=" + getRc() +
                ", errMsg='" + getErrMsg() + '\'' +
                '}';
    }
}
