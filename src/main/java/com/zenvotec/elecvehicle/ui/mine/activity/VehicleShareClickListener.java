/*
 * Sends taps on the vehicle share control to VehicleInfoActivity.vehicleShare;
 * DebouncingOnClickListener drops a repeat tap until the first has been handled.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VehicleShareClickListener extends DebouncingOnClickListener {
    final VehicleInfoActivity_ViewBinding binding;
    final VehicleInfoActivity activity;

    VehicleShareClickListener(VehicleInfoActivity_ViewBinding binding, VehicleInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.vehicleShare();
    }
}
