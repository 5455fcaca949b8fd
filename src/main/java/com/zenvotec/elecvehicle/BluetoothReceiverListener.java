/*
 * Handles controller acknowledgements and moves the unlock sequence kept in VehConditionService
 * forward. A successful query stores the lock state and requests the seat command. A successful
 * VEH_LOCK ack also requests the seat command, sets controlType to 1 and restarts the unlock
 * timer. A successful VEH_POWER ack cancels the timer and sets controlType to 2. Failed query,
 * lock and power results start the unlock timer again, and a successful seat ack unregisters the
 * service's receive listener.
 */
package com.zenvotec.elecvehicle;

import android.util.Log;

import app.util.Logger;

import com.zenvotec.blebluetooth.api.OnYXBTReceiverListener;
import com.zenvotec.blebluetooth.api.YXBTBaseAck;
import com.zenvotec.blebluetooth.api.YXBTControlType;
import com.zenvotec.blebluetooth.api.YXBTControlerAck;
import com.zenvotec.blebluetooth.api.YXBTVehStateAck;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.blebluetooth.api.YXBluetoothStateType;
import com.yx.framework.views.ToastUtil;

class BluetoothReceiverListener implements OnYXBTReceiverListener {

    final VehConditionService service;

    BluetoothReceiverListener(VehConditionService service) {
        this.service = service;
    }

    @Override
    public void onYXReceiveControllerData(YXBluetoothStateType state, YXBTControlerAck controlerAck) {
        // Null acks are dropped before any logging.
        if (controlerAck == null) return;
        if (state == YXBluetoothStateType.SUCCESS) {
            Log.v(VehConditionService.TAG, "data receive:" + controlerAck.toString());
            if (controlerAck.getType() == YXBTControlType.QUERY_CONTROLLER) {//查询
                // For a query only 0x01 counts as success; any other value starts the timer again.
                if (controlerAck.getResult() == 0x01) {
                    Log.v(VehConditionService.TAG, "查询成功");
                    service.vehicleLockState = controlerAck.getLock();

                    service.requestControlType(YXBTControlType.VEH_SEAT, 1);
                    // The timer is cancelled only when it exists and is running.
                    if (service.unlockTimer != null && service.unlockTimer.isRunning()) {
                        service.unlockTimer.cancel();
                    }
                } else {
                    Log.v(VehConditionService.TAG, "查询失败");
                    service.unlockTimer.start(1000);
                }
            }
        }
    }

    @Override
    public void onYXReceiveData(YXBluetoothStateType state, YXBTBaseAck baseAck) {
        if (baseAck == null) return;
        if (state == YXBluetoothStateType.SUCCESS) {
            Log.v(VehConditionService.TAG, "data receive:" + baseAck.toString());
            if (baseAck.getType() == YXBTControlType.VEH_LOCK) {//解防
                int result = baseAck.getResult();
                // Lock, seat and power acks all treat both 0x01 and 0x03 as success.
                if (result == 0x01 || result == 0x03) {
                    Logger.e(VehConditionService.TAG, "解防成功");
                    new ToastUtil().show(CrmApplication.getAppContext(), "解防成功");

                    service.requestControlType(YXBTControlType.VEH_SEAT, 1);
                    if (service.unlockTimer != null && service.unlockTimer.isRunning()) {
                        service.unlockTimer.cancel();
                    }
                    // The timer is cancelled above and started again here, with controlType set to
                    // 1 in between.
                    service.controlType = 1;
                    service.unlockTimer.start(1000);
                } else {
                    Logger.e(VehConditionService.TAG, "解防失败");
                    service.unlockTimer.start(1000);
                }
            } else if (baseAck.getType() == YXBTControlType.VEH_SEAT) {
                int result = baseAck.getResult();
                if (result == 0x01 || result == 0x03) {
                    //成功后移除接收监听
                    YXBluetoothManager.removeReceiveListener(service.receiveListener);
                }
            } else if (baseAck.getType() == YXBTControlType.VEH_POWER) {//启动
                int result = baseAck.getResult();
                if (result == 0x01 || result == 0x03) {
                    Logger.e(VehConditionService.TAG, "启动成功");
                    new ToastUtil().show(CrmApplication.getAppContext(), "启动成功");

                    if (service.unlockTimer != null && service.unlockTimer.isRunning()) {
                        service.unlockTimer.cancel();
                    }
                    // Unlike the lock branch, the timer stays stopped after a successful power
                    // command.
                    service.controlType = 2;
                } else {
                    Logger.e(VehConditionService.TAG, "启动失败");
                    service.unlockTimer.start(1000);
                }
            }
        }
    }

    /**
     * Vehicle state acks are ignored.
     */
    @Override
    public void onYXReceiveVehData(YXBluetoothStateType state, YXBTVehStateAck vehStateAck) {
    }
}
