/*
 * Starts and stops Bluetooth device scans through YXBluetoothManager. After each scan,
 * processScanResult keeps the last five scan times as a comma-separated list in preferences under
 * "ble_scan_time" and uses it to tell the view to retry, restart, or count down.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import android.app.Activity;

import com.zenvotec.blebluetooth.api.YXBluetoothManager;
import com.zenvotec.elecvehicle.ui.mine.view.BluetoothListView;
import com.yx.framework.common.BasePresenter;

import java.util.ArrayList;

import app.util.NumberUtils;
import app.util.PrefUtils;
import app.util.TimeUtils;

public class BluetoothScanPresenter extends BasePresenter {

    private BluetoothListView view;
    private Activity activity;

    public BluetoothScanPresenter(Activity activity, BluetoothListView view) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * 扫描蓝牙设备
     */
    public void startScan() {
        YXBluetoothManager.startScanDevice();
    }

    /**
     * 处理扫描结果
     */
    public void processScanResult() {
        int scanMaxCount = 5;
        String lastScanTimeText = PrefUtils.getString("ble_scan_time");
        ArrayList<String> briefLists = NumberUtils.splitToList(lastScanTimeText, ',');
        if (briefLists.size() == scanMaxCount) {
            briefLists.remove(0);
        }
        briefLists.add(TimeUtils.now());
        PrefUtils.putString("ble_scan_time",
                NumberUtils.joinList(briefLists, ","));
        // Only a full window of five is judged. If TimeUtils.diffMillis gives under 30000 between
        // the oldest and newest entry, as for five scans within 20 s, the view gets that interval
        // for a countdown; otherwise it gets a restart. Fewer entries mean a plain retry.
        if (briefLists.size() == scanMaxCount) {
            long interval = TimeUtils.diffMillis(briefLists.get(0), briefLists.get(4));
            if (interval < 30000L) {
                view.onReloadCountdown(interval);
            } else {
                view.onScanRestart();
            }
        } else {
            view.onScanRetry();
        }
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        YXBluetoothManager.stopScan();
    }

    @Override
    public void stop() {

    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }

}
