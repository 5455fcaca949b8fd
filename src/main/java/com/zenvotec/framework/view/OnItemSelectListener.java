/*
 * Callback through which VehicleSelectDialog reports a tapped row and that row's vehicle id.
 */
package com.zenvotec.framework.view;

/**
 * Told which vehicle of a VehicleSelectDialog was chosen: its row and its id.
 */
public interface OnItemSelectListener {
    void onItemSelect(int position, long vehicleId);
}
