/*
 * Forwards a debounced click on the bound view to the location fragment's onTripListener, with
 * DebouncingOnClickListener filtering rapid repeat taps before doClick runs.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationTripClickListener extends DebouncingOnClickListener {
    final LocationNewFragment_ViewBinding binding;
    final LocationNewFragment fragment;

    LocationTripClickListener(LocationNewFragment_ViewBinding binding, LocationNewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onTripListener();
    }
}
