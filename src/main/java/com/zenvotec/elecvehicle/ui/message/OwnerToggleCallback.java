/*
 * Confirm handler for a vehicle row that turns the row's owner flag into a status value and asks
 * the presenter to delete that vehicle.
 */
package com.zenvotec.elecvehicle.ui.message;

import com.yx.framework.views.ConfirmDialog;

class OwnerToggleCallback implements ConfirmDialog.ConfirmListener {
    final VehicleItemClickListener parent;

    OwnerToggleCallback(VehicleItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        int status;
        // Owner flag 0 gives status 1, and any other value, such as 1 or 2, gives 0.
        if (this.parent.vehicle.getIsOwner() == 0) {
            status = 1;
        } else {
            status = 0;
        }
        this.parent.adapter.presenter.deleteVehicle(parent.position, this.parent.adapter.vehicles.get(parent.position).getVid(), status);
    }
}
