/*
 * Callbacks for the vehicle-list screen to reload its vehicles or remove one by list position.
 */
package com.zenvotec.elecvehicle.ui.mine.view;

import com.yx.framework.common.BaseView;

/**
 * 车辆列表 (VehicleChooseListActivity).
 */
public interface VehicleView extends BaseView {
    void loadVehicles();
    void deleteVehicleAt(int position);
    void deleteVehicleItem(int position);
}
