/*
 * Forwards a debounced click on the bound view to the car track activity's
 * onLocationClickListener. DebouncingOnClickListener drops rapid repeat taps before doClick runs.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarTrackLocationClickListener extends DebouncingOnClickListener {
    final CarTrackActivity_ViewBinding binding;
    final CarTrackActivity activity;

    CarTrackLocationClickListener(CarTrackActivity_ViewBinding binding, CarTrackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLocationClickListener();
    }
}
