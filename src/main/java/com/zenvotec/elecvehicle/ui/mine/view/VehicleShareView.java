/*
 * Callbacks for the vehicle-share screen: a saved result, or no data.
 */
package com.zenvotec.elecvehicle.ui.mine.view;

import com.yx.framework.common.BaseView;

/**
 * 车辆共享 (VehicleShareActivity).
 */
public interface VehicleShareView extends BaseView {
    void saveResult();
    void onNoData();
}
