/*
 * Restarts BLE scanning in cycles. Each time the countdown ends, remainingSeconds is reset to 10,
 * startScan runs again, and the button label shows the new count.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import com.yx.framework.views.CountdownView;

/**
 * Description: 结束后重置为10秒并重新开始扫描
 */

class ScanCountdownListener implements CountdownView.OnCountdownListener {
    final BLEBluetoothListActivity activity;
    
    ScanCountdownListener(BLEBluetoothListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onfinish() {
        activity.remainingSeconds = 10;
        activity.startScan();
        // The label is built after the reset, so it shows 10.
        activity.mButtonRight.setText("(" + activity.remainingSeconds + "秒)停止扫描");
    }

    @Override
    public void onCancel() {

    }
}
