/*
 * Sends a debounced click to the ride statistics activity's single onViewClicked handler, passing
 * along the clicked view.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RideCountViewClickListener extends DebouncingOnClickListener {
    final RideCountActivity_ViewBinding binding;
    final RideCountActivity activity;

    RideCountViewClickListener(RideCountActivity_ViewBinding binding, RideCountActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
