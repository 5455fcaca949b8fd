/*
 * Holds the command type and result of a reply. GattCallback fills both from the frame as unsigned
 * values from 0 to 255.
 */
package com.zenvotec.blebluetooth.api;

/**
 * 车辆应答: 所应答的指令类型(YXBTControlType)及结果，1 成功 2 控制失败 3 状态异常
 */
public class YXBTBaseAck {
    private int type;
    private int result;

    public int getType() {
        return type;
    }

    public int getResult() {
        return result;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // The same text for every subclass unless it overrides this.
        return "type=" + type + ", result=" + result;
    }
}
