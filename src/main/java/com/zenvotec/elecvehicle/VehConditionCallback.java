/*
 * Processes vehicle condition responses. With rc 0 and a non-null LastVehCon, it sends the
 * condition to every non-null registered handler and then decides whether to try automatic unlock.
 * That needs vehState 0, lockState 1, the "auto_unlock" preference, a saved "bt_addr", Bluetooth
 * enabled with location permission, and a phone-to-vehicle distance under 15 metres. When all of
 * these hold, it stops scanning and, unless sending is set, asks the service to check whether
 * unlock is needed.
 */
package com.zenvotec.elecvehicle;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.util.Logger;
import app.util.PrefUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehConditionAckBean;
import com.zenvotec.enterprisevehicle.responsebean.LastVehCon;

import java.util.ArrayList;
import java.util.List;

class VehConditionCallback implements YXProtocolCallback<GetVehConditionAckBean> {

    final VehConditionService service;

    VehConditionCallback(VehConditionService service) {
        this.service = service;
    }

    @Override
    public void onResponse(GetVehConditionAckBean obj) {
        if (obj == null) {
            return;
        }

        Logger.e("VehConditionService", obj.toString());
        if (obj.getRc() == 0) {
            LastVehCon lastVehCon = obj.getLastVehCon();
            // With no condition block, neither the handler dispatch nor the unlock check runs.
            if (lastVehCon == null) {
                return;
            }
            //分发最新车况信息
            for (int i = 0; i < VehConditionService.handlers.size(); i++) {
                Handler handler = VehConditionService.handlers.get(i);
                if (handler != null) {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = lastVehCon;
                    handler.sendMessage(message);
                }
            }

            if (lastVehCon.getVehState() == 0) {
                if (lastVehCon.getLockState() == 1) {
                    //已开启自动解锁且已保存蓝牙地址
                    if (PrefUtils.getBoolean("auto_unlock")
                            && PrefUtils.getString("bt_addr").length() > 0) {

                        List<LatLng> latLngList = new ArrayList<>();
                        // Vehicle coordinates are saved as micro-degree ints, so 31230400 /
                        // 1000000.0 gives 31.2304; a missing value defaults to 0, which gives 0,0.
                        LatLng latLng = new LatLng(PrefUtils.getInt("vehicle_lat", 0) / 1000000.0, PrefUtils.getInt("vehicle_lon", 0) / 1000000.0);
                        latLngList.add(latLng);

                        // The phone's position is read from "gpslat" and "gpslon" on the same
                        // scale.
                        latLng = new LatLng(PrefUtils.getInt("gpslat", 0) / 1000000.0, PrefUtils.getInt("gpslon", 0) / 1000000.0);
                        latLngList.add(latLng);

                        // calculateLineDistance returns metres, which is the unit of the 15f
                        // threshold below.
                        float distance = AMapUtils.calculateLineDistance(latLngList.get(0), latLngList.get(1));
                        Log.v(VehConditionService.TAG, "车与人的距离：" + distance);

                        //手机蓝牙是否可用，且人车距离小于15米
                        if (YXBluetoothManager.isEnableBluetooth() && YXBluetoothManager.hasLocationEnablePermission() && distance < 15f) {
                            YXBluetoothManager.stopScan();
                            // The scan and connect listeners set sending while they handle a
                            // device, so no unlock check starts during that time.
                            if (!service.sending) {
                                service.checkUnlockNeeded();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Failures are only logged; no handler is notified.
        if (throwable != null) {
            Logger.e("getVehCondition", throwable.getMessage());
        }
    }
}
