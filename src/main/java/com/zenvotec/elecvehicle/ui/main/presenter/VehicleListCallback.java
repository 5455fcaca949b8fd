/*
 * Rebuilds the local vehicle cache from the server's vehicle list and then picks the first screen.
 * On rc 0 it wipes the vehicle and user-info tables and copies each VehicleForm into a
 * FormVehicle. It saves each vehicle's users, except the current user's own entry on an owned
 * vehicle. It checks that the stored vid still names a vehicle, and otherwise switches to the
 * first one. For any non-null reply, and on failure, virtual_tours decides between
 * showVirtualTours and showTab.
 */
package com.zenvotec.elecvehicle.ui.main.presenter;

import app.util.PrefUtils;

import com.zenvotec.elecvehicle.litepal.FormVehicle;
import com.zenvotec.elecvehicle.litepal.FormVehUserInfoDao;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleAckBean;
import com.zenvotec.enterprisevehicle.responsebean.UserInfo;
import com.zenvotec.enterprisevehicle.responsebean.VehicleForm;

import java.util.ArrayList;
import java.util.List;

class VehicleListCallback implements YXProtocolCallback<GetVehicleAckBean> {
    final MainPresenter presenter;

    VehicleListCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetVehicleAckBean getVehicleAckBean) {
        if (getVehicleAckBean == null) {
            return;
        }
        if (getVehicleAckBean.getRc() == 0) {
            // Both tables are cleared before saving, so vehicles or users the server no longer
            // returns disappear; a nonzero rc skips this and keeps the old cache.
            FormVehicleDao.getInstance().deleteAll();
            FormVehUserInfoDao.getInstance().deleteAll();

            List<FormVehicle> vehicles = new ArrayList<>();

            List<VehicleForm> vehicleForms = getVehicleAckBean.getVehicles();
            // A missing list is treated as empty, which leads to the reset of vid and currentlpn
            // below.
            if (vehicleForms == null) {
                vehicleForms = new ArrayList<>();
            }

            for (VehicleForm vehicleForm : vehicleForms) {
                FormVehicle formVehicle = new FormVehicle();
                formVehicle.setVid(vehicleForm.getVid());
                formVehicle.setVehName(vehicleForm.getVehName());
                formVehicle.setLpn(vehicleForm.getLpn());
                formVehicle.setVin(vehicleForm.getVin());
                formVehicle.setSim(vehicleForm.getSim());
                formVehicle.setDno(vehicleForm.getDno());
                formVehicle.setVehTypeCode(vehicleForm.getVehTypeCode());
                formVehicle.setVehType(vehicleForm.getVehType());
                formVehicle.setBrand(vehicleForm.getBrand());
                formVehicle.setRemarks(vehicleForm.getRemarks());
                formVehicle.setVehPicUrl(vehicleForm.getVehPicUrl());
                formVehicle.setIsOwner(vehicleForm.getIsOwner());
                // The owner's entry sets the bind date, and so does a non-owner entry whose mobile
                // matches the stored usermobile; with several such entries, the last one in the
                // list wins.
                if (vehicleForm.getUserInfos() != null) {
                    for (UserInfo user : vehicleForm.getUserInfos()) {
                        // Each user is tagged with the vehicle id before saving, so the stored
                        // rows record which vehicle they belong to.
                        user.setVid(vehicleForm.getVid());
                        if (user.getIsOwner() == 1) {
                            formVehicle.setBindDate(user.getBindDate());
                        } else {
                            if (user.getMobile() != null) {
                                if (user.getMobile().equals(PrefUtils.getString("usermobile"))) {
                                    formVehicle.setBindDate(user.getBindDate());
                                }
                            }
                        }

                        // the current user's own entry on a vehicle they own is not stored
                        if (formVehicle.getIsOwner() == 1) {
                            if (user.getMobile() != null && user.getMobile().equals(PrefUtils.getString("usermobile"))) {
                                continue;
                            }
                        }
                        FormVehUserInfoDao.getInstance().saveUserInfo(user);
                    }
                }

                vehicles.add(formVehicle);
            }

            // Vehicles are saved only here, after all of their user infos, in server order.
            if (vehicles.size() > 0) {
                long currentVid = PrefUtils.getLong("vid", 0L);
                boolean isCurVehicle = false;
                for (int i = 0; i < vehicles.size(); i++) {
                    FormVehicle formVehicle = vehicles.get(i);
                    FormVehicleDao.getInstance().saveVehicle(formVehicle);
                    // For example, a stored vid of 7 with vehicles 3 and 7 keeps 7; with only 3
                    // and 5, vid becomes 3 and currentlpn becomes vehicle 3's lpn.
                    if (currentVid == formVehicle.getVid()) {
                        isCurVehicle = true;
                    }
                }
                if (!isCurVehicle) {
                    FormVehicle formVehicle = vehicles.get(0);
                    PrefUtils.putLong("vid", formVehicle.getVid());
                    PrefUtils.putString("currentlpn", formVehicle.getLpn());
                }
            } else {
                // With no vehicles, vid is reset to 0 and currentlpn to an empty string.
                PrefUtils.putLong("vid", 0L);
                PrefUtils.putString("currentlpn", "");
            }
        }

        // Reached for every non-null reply, including a nonzero rc; a null reply returns earlier
        // and shows neither screen.
        if (PrefUtils.getBoolean("virtual_tours")) {
            presenter.view.showVirtualTours();
        } else {
            presenter.view.showTab();
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // A failed request still moves on to a screen, using whatever cache and vid remain from
        // before.
        if (PrefUtils.getBoolean("virtual_tours")) {
            presenter.view.showVirtualTours();
        } else {
            presenter.view.showTab();
        }
    }

}
