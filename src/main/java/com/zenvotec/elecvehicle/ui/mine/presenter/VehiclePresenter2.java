package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.ui.mine.view.VehicleView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

import app.util.PrefUtils;

public class VehiclePresenter2 extends BasePresenter {

	/**
	 * Read directly by VehicleListCallback2 and DeleteVehicleCallback; cleared in onDestroy.
	 */
	VehicleView view;

	public VehiclePresenter2(VehicleView view) {
		this.view = view;
	}

	@Override
	public void onDestroy() {
		view = null;
		System.gc();
	}

	@Override
	public void stop() {
		YXProtocolAPI.stopGetAppUserVehicles();
		YXProtocolAPI.stopDelVehicle();
	}

	/**
	 * 获取车辆列表
	 * @param userid
	 */
	public void loadVehicles(long userid) {
		view.showLoadingDialog("正在提交");
		YXProtocolAPI.getAppUserVehicles(userid, new VehicleListCallback2(this));
	}

	/**
	 * 删除车辆
	 * @param position
	 * @param vid
	 * @param opType
	 */
	public void deleteVehicle(int position, long vid, int opType) {
		view.showLoadingDialog("正在提交");
		// opType is cast to byte, so only values from -128 to 127 survive unchanged; 300 would
		// be sent as 44.
		YXProtocolAPI.delVehicle(PrefUtils.getLong("userid", 0L), vid, (byte) opType,
				PrefUtils.getString("password"), new DeleteVehicleCallback(this, position));
	}

}
