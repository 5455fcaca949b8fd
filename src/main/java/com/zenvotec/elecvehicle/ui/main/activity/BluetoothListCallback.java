/*
 * When the countdown finishes, this stops the fragment's retry timer, removes the loading dialog
 * and opens BLEBluetoothListActivity. The object passed to onFinish is ignored.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import android.content.Intent;

import app.util.CountdownCallback;

import com.zenvotec.elecvehicle.ui.mine.activity.BLEBluetoothListActivity;

class BluetoothListCallback implements CountdownCallback {

    final MainFragment fragment;

    BluetoothListCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(Object anyObject) {
        fragment.retryTimer.cancel();
        fragment.dismissLoadingDialog();
        fragment.startActivity(new Intent(fragment.activity, BLEBluetoothListActivity.class));
    }
}
