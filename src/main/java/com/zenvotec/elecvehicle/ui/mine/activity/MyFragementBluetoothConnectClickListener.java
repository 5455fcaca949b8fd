/*
 * Debounced ButterKnife click handler on the mine fragment whose accepted clicks start the
 * fragment's bluetoothConnect flow; the clicked view itself is not used.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragementBluetoothConnectClickListener extends DebouncingOnClickListener {
    
    final MyFragement fragment;
    
    final MyFragement_ViewBinding binding;
    
    MyFragementBluetoothConnectClickListener(MyFragement_ViewBinding binding, MyFragement fragment) {
        
        this.binding = binding;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View view) {
        
        fragment.bluetoothConnect();
    }
}
