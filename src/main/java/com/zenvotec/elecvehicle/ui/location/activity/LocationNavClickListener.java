/*
 * Forwards a debounced click on the bound view to the location fragment's onNavClickListener, with
 * DebouncingOnClickListener filtering rapid repeat taps before doClick runs.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationNavClickListener extends DebouncingOnClickListener {
    final LocationNewFragment_ViewBinding binding;
    final LocationNewFragment fragment;

    LocationNavClickListener(LocationNewFragment_ViewBinding binding, LocationNewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onNavClickListener();
    }
}
