/*
 * Handles messages posted to the location fragment. Only a message whose obj is a
 * GetLastPosAckBean triggers a refresh: the car marker is updated, then the vehicle view, then the
 * camera is moved with mode 0.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.os.Handler;
import android.os.Message;

import com.zenvotec.enterprisevehicle.responsebean.GetLastPosAckBean;

class LocationHandler extends Handler {
    final LocationNewFragment fragment;

    LocationHandler(LocationNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.obj instanceof GetLastPosAckBean) {
            fragment.updateVehicleMarker();
            fragment.updateVehicleView();
            fragment.moveCameraByMode(0);
        }
    }
}
