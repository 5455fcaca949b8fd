/*
 * Replaces the locally stored vehicles with the server's list for VehiclePresenter2.loadVehicles.
 * On rc 0 it clears both the vehicle and user-info tables and copies each VehicleForm into a
 * FormVehicle, saving its users. It then keeps or resets the "vid" and "currentlpn" preferences
 * and reloads the view. A nonzero rc resets those preferences without touching the tables.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.litepal.FormVehUserInfoDao;
import com.zenvotec.elecvehicle.litepal.FormVehicle;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleAckBean;
import com.zenvotec.enterprisevehicle.responsebean.UserInfo;
import com.zenvotec.enterprisevehicle.responsebean.VehicleForm;

import java.util.ArrayList;

import app.util.PrefUtils;

class VehicleListCallback2 implements YXProtocolCallback<GetVehicleAckBean> {
	final VehiclePresenter2 presenter;

	VehicleListCallback2(VehiclePresenter2 presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onFailure(Throwable t) {
		// On failure only the dialog closes; tables, preferences and the shown list stay as they
		// were.
		presenter.view.dismissLoadingDialog();
	}

	@Override
	public void onResponse(GetVehicleAckBean bean) {
		if (bean == null) {
			presenter.view.dismissLoadingDialog();
			presenter.view.toast(R.string.result_fail);
			return;
		}
		if (bean.getRc() == 0) {
			// 删除所有车
			FormVehicleDao.getInstance().deleteAll();
			FormVehUserInfoDao.getInstance().deleteAll();
			ArrayList<FormVehicle> dataList = new ArrayList<>();
			// Reached after both tables were cleared; a null list refreshes the view and returns
			// without changing the stored vid.
			if(bean.getVehicles() == null) {
				presenter.view.loadVehicles();
				presenter.view.dismissLoadingDialog();
				return;
			}
			for(VehicleForm vehBean : bean.getVehicles()) {
				FormVehicle vehicle = new FormVehicle();
				vehicle.setVid(vehBean.getVid());
				vehicle.setVehName(vehBean.getVehName());
				vehicle.setLpn(vehBean.getLpn());
				vehicle.setVin(vehBean.getVin());
				vehicle.setSim(vehBean.getSim());
				vehicle.setDno(vehBean.getDno());
				vehicle.setVehTypeCode(vehBean.getVehTypeCode());
				vehicle.setVehType(vehBean.getVehType());
				vehicle.setBrand(vehBean.getBrand());
				vehicle.setRemarks(vehBean.getRemarks());
				vehicle.setVehPicUrl(vehBean.getVehPicUrl());
				vehicle.setIsOwner(vehBean.getIsOwner());
				if(vehBean.getUserInfos() != null) {
					for(UserInfo userInfo : vehBean.getUserInfos()) {
						userInfo.setVid(vehBean.getVid());
						// The bind date comes from the owner entry or from the entry whose mobile
						// matches the "usermobile" preference. If several entries match, the last
						// one in the list wins.
						if(userInfo.getIsOwner() == 1) {
							vehicle.setBindDate(userInfo.getBindDate());
						} else if(userInfo.getMobile() != null
								&& userInfo.getMobile().equals(PrefUtils.getString("usermobile"))) {
							vehicle.setBindDate(userInfo.getBindDate());
						}
						// When the current user owns this vehicle, their own entry is not saved.
						// Every other entry is saved with its vid set to this vehicle.
						if(vehicle.getIsOwner() == 1 && userInfo.getMobile() != null
								&& userInfo.getMobile().equals(PrefUtils.getString("usermobile"))) {
							continue;
						}
						FormVehUserInfoDao.getInstance().saveUserInfo(userInfo);
					}
				}
				dataList.add(vehicle);
			}
			// If the stored vid is among the new vehicles, it stays. Otherwise the first vehicle
			// becomes current: a stored vid 7 with new vids 3 and 9 switches to 3 and its lpn. An
			// empty list resets vid to 0 and lpn to empty.
			if(dataList.size() > 0) {
				long curVid = PrefUtils.getLong("vid", 0L);
				boolean isExisted = false;
				for(int i = 0; i < dataList.size(); ++ i) {
					FormVehicle vehLpn = dataList.get(i);
					FormVehicleDao.getInstance().saveVehicle(vehLpn);
					if(curVid == vehLpn.getVid()) {
						isExisted = true;
					}
				}
				if(!isExisted) {
					FormVehicle vehicleBean = dataList.get(0);
					PrefUtils.putLong("vid", vehicleBean.getVid());
					PrefUtils.putString("currentlpn", vehicleBean.getLpn());
				}
			} else {
				PrefUtils.putLong("vid", 0L);
				PrefUtils.putString("currentlpn", "");
			}
			presenter.view.loadVehicles();
			presenter.view.dismissLoadingDialog();
		} else {
			PrefUtils.putLong("vid", 0L);
			PrefUtils.putString("currentlpn", "");
			presenter.view.dismissLoadingDialog();
		}
	}
}
