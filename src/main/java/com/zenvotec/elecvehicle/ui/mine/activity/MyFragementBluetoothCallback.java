/*
 * Countdown callback for the mine fragment that acts on its tick. It cancels the fragment's timer,
 * dismisses the loading dialog, and opens BLEBluetoothListActivity using the fragment's activity
 * as context.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.content.Intent;

import app.util.CountdownCallback;

class MyFragementBluetoothCallback implements CountdownCallback {
    
    final MyFragement fragment;
    
    MyFragementBluetoothCallback(MyFragement fragment) {
        
        this.fragment = fragment;
    }
    
    @Override
    public void onTick(Object t) {
        
        fragment.timer.cancel();
        fragment.dismissLoadingDialog();
        fragment.startActivity(new Intent(fragment.activity, BLEBluetoothListActivity.class));
    }
}
