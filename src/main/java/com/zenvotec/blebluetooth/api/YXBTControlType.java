/*
 * Integer command codes: 0x01 to 0x05 pick the vehicle function to control, while
 * QUERY_CONTROLLER, QUERY_VEH and SAFTY_CERTIFICATION sit apart at 0x11, 0x12 and 0xFF.
 */
package com.zenvotec.blebluetooth.api;

public interface YXBTControlType {
    // 车锁控
    public static final int VEH_LOCK = 0x01;
    // 车电控
    public static final int VEH_POWER = 0x02;
    // 车灯光控
    public static final int VEH_SHINING = 0x03;
    // 车速度控
    public static final int VEH_SPEED = 0x04;
    // 车座椅气压
    public static final int VEH_SEAT = 0x05;




    public static final int QUERY_CONTROLLER = 0x11 ;
    public static final int QUERY_VEH = 0x12 ;
    public static final int SAFTY_CERTIFICATION = 0xFF;
}
