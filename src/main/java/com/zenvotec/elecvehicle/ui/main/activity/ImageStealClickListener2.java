/*
 * Debounced click handler that forwards a tap to MainFragment.onImageStealCopyClicked. This serves
 * the imageStealCopy view, which BluetoothReceiveListener updates alongside mIvSteal.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageStealClickListener2 extends DebouncingOnClickListener {

    final MainFragment fragment;
    final MainFragment_ViewBinding binding;

    ImageStealClickListener2(MainFragment_ViewBinding binding, MainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onImageStealCopyClicked();
    }
}
