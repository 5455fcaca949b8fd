/*
 * Callback for the vehicle's replies. GattCallback picks the method by the reply's command type:
 * controller query, vehicle query, or any other command.
 */
package com.zenvotec.blebluetooth.api;

public interface OnYXBTReceiverListener {
    /**
     * 收到控制指令的应答，超时无应答时为OVERTIME且应答为null
     */
    public void onYXReceiveData(YXBluetoothStateType state, YXBTBaseAck baseAck);

    /**
     * 收到查询控制器的应答
     */
    public void onYXReceiveControllerData(YXBluetoothStateType state, YXBTControlerAck controlerAck);

    /**
     * 收到查询车辆状态的应答
     */
    public void onYXReceiveVehData(YXBluetoothStateType state, YXBTVehStateAck vehStateAck);
}
