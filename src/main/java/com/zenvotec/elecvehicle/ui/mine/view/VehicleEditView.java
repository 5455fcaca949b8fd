/*
 * Callbacks telling the vehicle-info screen that a rename or a change to a shared user succeeded.
 */
package com.zenvotec.elecvehicle.ui.mine.view;

import com.yx.framework.common.BaseView;

/**
 * 车辆信息 (VehicleInfoActivity): rename and the shared users.
 */
public interface VehicleEditView extends BaseView {
    void onVehicleNameWriteSuccess();
    void onShareDeleteSuccess(String mobile);
    /**
     * Gets the shared user's mobile together with the end date of the reopened share.
     */
    void onShareOpenSuccess(String mobile, String expireDate);
    void onShareBlockSuccess(String mobile);
}
