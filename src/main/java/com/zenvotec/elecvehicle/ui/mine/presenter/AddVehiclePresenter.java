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
	 * @param position
	 * @param vid
	 * @param driverId
	 */
	public void addVehicle(long position, String vid, String driverId) {
		view.showLoadingDialog("正在提交");
		// The long position is passed as the first argument of addVehicleForOwner, vid and
		// driverId as strings after it; AddVehicleCallback reports the result.
		YXProtocolAPI.addVehicleForOwner(position, vid, driverId,
				new AddVehicleCallback(this));
	}

}
