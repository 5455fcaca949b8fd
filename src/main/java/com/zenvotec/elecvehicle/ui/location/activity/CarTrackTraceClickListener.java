/*
 * Forwards a debounced click on the bound view to the car track activity's onTraceClickListener,
 * with repeat taps filtered by DebouncingOnClickListener.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarTrackTraceClickListener extends DebouncingOnClickListener {
    final CarTrackActivity_ViewBinding binding;
    final CarTrackActivity activity;

    CarTrackTraceClickListener(CarTrackActivity_ViewBinding binding, CarTrackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onTraceClickListener();
    }
}
