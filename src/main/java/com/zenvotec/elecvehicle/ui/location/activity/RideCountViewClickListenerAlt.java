/*
 * Sends a debounced click on another bound view to the same onViewClicked handler of the ride
 * statistics activity, passing the view along.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RideCountViewClickListenerAlt extends DebouncingOnClickListener {
    final RideCountActivity_ViewBinding binding;
    final RideCountActivity activity;

    RideCountViewClickListenerAlt(RideCountActivity_ViewBinding binding, RideCountActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
