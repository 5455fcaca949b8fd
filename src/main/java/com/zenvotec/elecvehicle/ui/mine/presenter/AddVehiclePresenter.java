package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.ui.mine.view.AddVehicleView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

public class AddVehiclePresenter extends BasePresenter {

	AddVehicleView view;

	public AddVehiclePresenter(AddVehicleView view) {
		this.view = view;
	}

	@Override
	public void onDestroy() {
		view = null;
		System.gc();
	}

	@Override
	public void stop() {
		YXProtocolAPI.stopAddVehicleForOwner();
	}

	/**
	 * 添加车辆
	 *
	 * @param userId
	 * @param sn
	 * @param vehName
	 */
	public void addVehicle(long userId, String sn, String vehName) {
		view.showLoadingDialog("正在提交");
		// The long userId is passed as the first argument of addVehicleForOwner, sn and
		// vehName as strings after it; AddVehicleCallback reports the result.
		YXProtocolAPI.addVehicleForOwner(userId, sn, vehName,
				new AddVehicleCallback(this));
	}

}
