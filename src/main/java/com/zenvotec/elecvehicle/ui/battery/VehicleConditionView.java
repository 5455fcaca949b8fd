package com.zenvotec.elecvehicle.ui.battery;

import com.zenvotec.elecvehicle.model.VersionBean;
import com.zenvotec.enterprisevehicle.responsebean.GetVehConditionAckBean;
import com.yx.framework.common.BaseView;

/**
 * Vehicle condition screen; loading, error and refresh are separate display states, and the
 * vehicle list and the virtual tour each have their own.
 */
public interface VehicleConditionView extends BaseView{
    void showVersionUpdate(VersionBean versionBean);
    void showCondition(GetVehConditionAckBean conditionBean);
    void showVirtualTours();
    void hideLoading();
    void showTab();
    void showError();

    void showRefresh();
    /**
     * setStatus passes ignition and fortification as raw byte values.
     */
    void setStatus(byte ignition, byte fortification);
}
