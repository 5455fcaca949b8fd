/*
 * Callbacks giving the vehicle-settings screen its loaded configuration and telling it that a
 * submit or reset succeeded.
 */
package com.zenvotec.elecvehicle.ui.mine.view;

import com.zenvotec.elecvehicle.model.VehConfigBean;
import com.yx.framework.common.BaseView;

/**
 * 车辆设置 (VehicleSettingActivity).
 */
public interface VehicleSettingView extends BaseView {
    void onSettingLoaded(VehConfigBean bean);
    void onSubmitSuccess();
    void onResetSuccess();
}
