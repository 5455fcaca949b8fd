/*
 * Row click handler for the vehicle list that shows a ConfirmDialog with the row's prompt. On
 * confirm, OwnerToggleCallback reads this listener's vehicle, position and adapter.
 */
package com.zenvotec.elecvehicle.ui.message;

import android.view.View;

import com.zenvotec.elecvehicle.litepal.FormVehicle;
import com.yx.framework.views.ConfirmDialog;

class VehicleItemClickListener implements View.OnClickListener {
    final VehicleListAdapter adapter;
    final FormVehicle vehicle;
    /**
     * OwnerToggleCallback uses this index to read adapter.vehicles again at confirm time, instead
     * of using the stored vehicle object.
     */
    final int position;
    // Prompt of this row, taken when the row is bound.
    final String hint;

    VehicleItemClickListener(VehicleListAdapter adapter, FormVehicle vehicle, int position) {
        this.adapter = adapter;
        this.vehicle = vehicle;
        this.position = position;
        this.hint = adapter.hint;
    }

    @Override
    public void onClick(View v) {
        new ConfirmDialog(adapter.activity, new OwnerToggleCallback(this), hint).show();
    }
}
