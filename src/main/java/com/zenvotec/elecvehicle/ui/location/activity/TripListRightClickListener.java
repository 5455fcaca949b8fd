/*
 * Forwards a debounced click on the bound right view to the trip list activity's onRightButton,
 * with DebouncingOnClickListener filtering rapid repeat taps.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TripListRightClickListener extends DebouncingOnClickListener {
    final TripListActivity_ViewBinding binding;
    final TripListActivity activity;

    TripListRightClickListener(TripListActivity_ViewBinding binding, TripListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onRightButton();
    }
}
