package com.zenvotec.elecvehicle.ui.mine.view;

import android.bluetooth.BluetoothDevice;

import com.yx.framework.common.BaseView;

/**
 * The Bluetooth list screen: found devices, and what to do after the latest scan was counted.
 */
public interface BluetoothListView extends BaseView {
    /**
     * Called once for each device reported, together with the signal strength it was reported
     * with.
     */
    void onDeviceFound(BluetoothDevice device, int rssi);

    /** The last five scans spread over 30 s or more: scan again at once. */
    void onScanRestart();

    /** Fewer than five scans so far: scan again at once. */
    void onScanRetry();

    /** Five scans within 30 s: wait before the next one; interval is the time they took. */
    void onReloadCountdown(long interval);
}
