/*
 * Handles the vehicle-list reply by replacing the local vehicle and vehicle-user tables with the
 * server's data. Each VehicleForm is copied into a FormVehicle, and its user records get the
 * vehicle id, help pick a bind date and are saved. The stored current vehicle is kept if it is
 * still listed; otherwise the first vehicle becomes current, and an empty list clears it. When the
 * virtual-tour flag is set, the view is then told to start the tour.
 */
package com.zenvotec.elecvehicle.ui.presenter;

import com.zenvotec.elecvehicle.litepal.FormVehUserInfoDao;
import com.zenvotec.elecvehicle.litepal.FormVehicle;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleAckBean;
import com.zenvotec.enterprisevehicle.responsebean.UserInfo;
import com.zenvotec.enterprisevehicle.responsebean.VehicleForm;

import java.util.ArrayList;
import java.util.List;

import app.util.PrefUtils;

/**
 * Get vehicle list.
 */
class VehicleListCallback implements YXProtocolCallback<GetVehicleAckBean> {
    final LocationPresenter presenter;

    VehicleListCallback(LocationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetVehicleAckBean vehicles) {
        if (vehicles == null) {
            return;
        }
        if (vehicles.getRc() == 0) {
            // Both tables are cleared first, and a success with no list counts as an empty one.
            FormVehicleDao.getInstance().deleteAll();
            FormVehUserInfoDao.getInstance().deleteAll();
            ArrayList<FormVehicle> allVehicle = new ArrayList<>();
            List<VehicleForm> forms = vehicles.getVehicles();
            if(forms == null)
                forms = new ArrayList<>();
            for (VehicleForm form : forms) {
                // Info save to database.
                FormVehicle formVehicle = new FormVehicle();
                formVehicle.setVid(form.getVid());
                formVehicle.setVehName(form.getVehName());
                formVehicle.setLpn(form.getLpn());
                formVehicle.setVin(form.getVin());
                formVehicle.setSim(form.getSim());
                formVehicle.setDno(form.getDno());
                formVehicle.setVehTypeCode(form.getVehTypeCode());
                formVehicle.setVehType(form.getVehType());
                formVehicle.setBrand(form.getBrand());
                formVehicle.setRemarks(form.getRemarks());
                formVehicle.setVehPicUrl(form.getVehPicUrl());
                formVehicle.setIsOwner(form.getIsOwner());

                // 车辆用户
				if (null != form.getUserInfos()) {
					// 更新车辆用户
					for (UserInfo userInfo : form.getUserInfos()) {
						// Each user record is given its parent vehicle's vid before saving, so it
						// can be linked to that vehicle.
						userInfo.setVid(form.getVid());
						// The bind date comes from the owner's record or from the record whose
						// mobile matches the stored usermobile; when several records match, the
						// last one in the list wins.
						if(userInfo.getIsOwner() == 1){
							formVehicle.setBindDate(userInfo.getBindDate());
						}else if(userInfo.getMobile()!=null && userInfo.getMobile().equals(PrefUtils.getString("usermobile"))){
							formVehicle.setBindDate(userInfo.getBindDate());
						}
						// The current user's own record is not saved when the vehicle marks them
						// as owner; every other user record is stored.
						if(formVehicle.getIsOwner() == 1 && userInfo.getMobile() != null && userInfo.getMobile().equals(PrefUtils.getString("usermobile"))) {
						}else{
							FormVehUserInfoDao.getInstance().saveUserInfo(userInfo);
						}

					}
				}

                allVehicle.add(formVehicle);
            }
            // Vehicles are saved here, after all their users. The same pass checks whether the
            // stored vid is still among them.
            if (allVehicle.size() > 0) {
                long vid = PrefUtils.getLong("vid", 0L);
                boolean check = false;
                for (int i = 0; i < allVehicle.size(); i++) {
                    FormVehicle vehicle = allVehicle.get(i);
                    FormVehicleDao.getInstance().saveVehicle(vehicle);

                    if (vid == vehicle.getVid()) {
                        check = true;
                    }
                }
                // With stored vid 7 and returned vids 3 and 5, vid 3 and its plate become current.
                if (!check) {
                    FormVehicle vehicle = allVehicle.get(0);
                    PrefUtils.putLong("vid", vehicle.getVid());
                    PrefUtils.putString("currentlpn", vehicle.getLpn());
                }
            } else {
                // An empty list clears the current vehicle to vid 0 and an empty plate.
                PrefUtils.putLong("vid", 0L);
                PrefUtils.putString("currentlpn", "");
            }
            // This runs after the preferences are updated, so the tour starts with the current
            // vehicle chosen above.
            if(PrefUtils.getBoolean("virtual_tours"))
				 presenter.view.startVirtualTour();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {

    }
}
