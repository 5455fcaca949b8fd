/*
 * Edits a vehicle for VehicleEditView in two ways. updateVehicleName goes through YXProtocolAPI
 * with SetVehicleNameCallback. changeVehicleStatus goes through the ShareUserApi singleton as an
 * RxJava stream handled by VehicleStatusConsumer and VehicleErrorConsumer. The handlers close the
 * loading dialog these methods open.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.data.ShareUserApi;
import com.zenvotec.elecvehicle.ui.mine.view.VehicleEditView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

/**
 * 车辆信息修改presenter
 */
public class VehicleEditPresenter extends BasePresenter {

    VehicleEditView view;
    private ShareUserApi repository;

    public VehicleEditPresenter(VehicleEditView view) {
        this.view = view;
        repository = ShareUserApi.getInstance();
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopSetVehicleName();
    }

    public void updateVehicleName(long userId, long vid, String vehName) {
        view.showLoadingDialog("正在提交");
        YXProtocolAPI.setVehName(userId, vid, vehName, new SetVehicleNameCallback(this));
    }

    public void changeVehicleStatus(final int type, long vid, final String key,
                                    final String extra) {
        // Only types 2, 1 and 4 get a loading dialog. Any other type is still sent, and its
        // handlers dismiss a dialog that was not shown here.
        if (type == 2) {
            view.showLoadingDialog("删除中");
        } else if(type == 1) {
            view.showLoadingDialog("屏蔽中");
        } else if(type == 4) {
            view.showLoadingDialog("取消屏蔽中");
        }
        repository.shareUser(type, vid, -1, -1, -1, "",
                key, extra).subscribe(
                new VehicleStatusConsumer(this, type, key, extra),
                new VehicleErrorConsumer(this));
    }
}
