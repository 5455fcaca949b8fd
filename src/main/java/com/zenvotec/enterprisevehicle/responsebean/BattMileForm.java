/*
 * Pairs a battery level with its range; no setter or constructor sets the fields, which are filled
 * from the reply.
 */
package com.zenvotec.enterprisevehicle.responsebean;

/**
 * 电量对应的续航里程
 */
public class BattMileForm {

    private float mile;

    private float battSoc;

    public float getMile() {
        return mile;
    }

    public float getBattSoc() {
        return battSoc;
    }
}
