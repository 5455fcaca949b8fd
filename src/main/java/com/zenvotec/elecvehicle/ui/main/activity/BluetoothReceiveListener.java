/*
 * Handles the reply to a Bluetooth vehicle command sent from MainFragment. A missing ack or a
 * non-SUCCESS type shows a timeout toast. Otherwise the listener unregisters itself and, on the UI
 * thread, reads the ack's command type and result code. It then flips the fragment's engineState
 * or lockState, updates the matching button text and icons, and toasts the outcome. Controller and
 * vehicle-state data are ignored here.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import android.util.Log;

import app.util.Logger;

import com.zenvotec.blebluetooth.api.OnYXBTReceiverListener;
import com.zenvotec.blebluetooth.api.YXBTBaseAck;
import com.zenvotec.blebluetooth.api.YXBTControlType;
import com.zenvotec.blebluetooth.api.YXBTControlerAck;
import com.zenvotec.blebluetooth.api.YXBTVehStateAck;
import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.blebluetooth.api.YXBluetoothStateType;
import com.zenvotec.elecvehicle.R;
import com.yx.framework.views.ToastUtil;

class BluetoothReceiveListener implements OnYXBTReceiverListener {

    final MainFragment fragment;

    BluetoothReceiveListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onYXReceiveData(YXBluetoothStateType type, YXBTBaseAck baseAck) {
        // The loading dialog is dismissed first so that it closes on every path, including the
        // timeout path.
        fragment.dismissLoadingDialog();
        // On this path the listener stays registered, unlike on the success path below.
        if (baseAck == null || type != YXBluetoothStateType.SUCCESS) {
            fragment.activity.runOnUiThread(() -> {
                ToastUtil toastUtil = new ToastUtil();
                toastUtil.show(fragment.activity, "超时无应答");
            });
            return;
        }
        Log.v(MainFragment.TAG, "data receive:" + baseAck.toString());
        // Unregistering before the UI work means later acks reach this instance only if it is
        // added again.
        YXBluetoothManager.removeReceiveListener(fragment.bluetoothReceiveListener);
        fragment.activity.runOnUiThread(() -> {
            int controlType = baseAck.getType();
            int result = baseAck.getResult();
            // Result 1 logs success, 2 shows a control failure and 3 shows an abnormal state. Any
            // other value changes nothing and shows no toast.
            if (result == 1) {
                Logger.info(MainFragment.TAG, "成功");
                // The new state is the inverse of the stored one, not a value read from the ack.
                // For example, engineState 1 becomes 0, the button reads 开启 and the stop toast
                // shows. An engineState of 0, or any other value, becomes 1.
                if (controlType == YXBTControlType.VEH_POWER) {
                    if (fragment.engineState == 1) {
                        fragment.engineState = 0;
                        ToastUtil toastUtil = new ToastUtil();
                        toastUtil.show(fragment.activity, "车辆熄火成功");
                        fragment.tvStart.setText("开启");
                    } else {
                        fragment.engineState = 1;
                        ToastUtil toastUtil = new ToastUtil();
                        toastUtil.show(fragment.activity, "车辆启动成功");
                        fragment.tvStart.setText("熄火");
                    }
                } else if (controlType == YXBTControlType.VEH_LOCK) {
                    // lockState 0 becomes 1, and the lock button, the unlock button and both top
                    // icons switch to their armed images. Any non-zero value is treated as armed
                    // and becomes 0.
                    if (fragment.lockState == 0) {
                        fragment.lockState = 1;
                        ToastUtil toastUtil = new ToastUtil();
                        toastUtil.show(fragment.activity, "车辆设防成功");
                        fragment.mBtnLock.setBackgroundResource(R.drawable.selector_lock_light);
                        fragment.mBtnUnlock.setBackgroundResource(R.drawable.selector_unlock);
                        fragment.mIvSteal.setImageResource(R.drawable.icon_top_lock);
                        fragment.imageStealCopy.setImageResource(R.drawable.icon_top_lock);
                    } else {
                        fragment.lockState = 0;
                        ToastUtil toastUtil = new ToastUtil();
                        toastUtil.show(fragment.activity, "车辆解防成功");
                        fragment.mBtnLock.setBackgroundResource(R.drawable.selector_lock);
                        fragment.mBtnUnlock.setBackgroundResource(R.drawable.selector_light_unlock);
                        fragment.mIvSteal.setImageResource(R.drawable.icon_top_unlock);
                        fragment.imageStealCopy.setImageResource(R.drawable.icon_top_unlock);
                    }
                } else if (controlType == YXBTControlType.VEH_SHINING) {
                    // Find-vehicle and seat commands only show a toast; they keep no state.
                    ToastUtil toastUtil = new ToastUtil();
                    toastUtil.show(fragment.activity, "远程寻车下发成功，正在闪灯鸣笛");
                } else if (controlType == YXBTControlType.VEH_SEAT) {
                    ToastUtil toastUtil = new ToastUtil();
                    toastUtil.show(fragment.activity, "坐锁解锁成功");
                }
            } else if (result == 2) {
                Log.v(MainFragment.TAG, "失败");
                ToastUtil toastUtil = new ToastUtil();
                toastUtil.show(fragment.activity, "车辆控制失败");
            } else if (result == 3) {
                Log.v(MainFragment.TAG, "失败");
                ToastUtil toastUtil = new ToastUtil();
                toastUtil.show(fragment.activity, "状态异常");
            }
        });
    }

    @Override
    public void onYXReceiveControllerData(YXBluetoothStateType type, YXBTControlerAck controller) {
    }

    @Override
    public void onYXReceiveVehData(YXBluetoothStateType type, YXBTVehStateAck vehicle) {
    }
}
