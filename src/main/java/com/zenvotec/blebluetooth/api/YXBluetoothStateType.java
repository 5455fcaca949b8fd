package com.zenvotec.blebluetooth.api;

/**
 * 蓝牙连接及应答的状态
 */
public enum YXBluetoothStateType {
    // 成功
    SUCCESS,
    // 失败或断开
    FAIL,
    // 超时
    OVERTIME
}
