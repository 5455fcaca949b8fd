/*
 * Replaces the locally stored vehicle list with the server's. On rc 0 it clears the vehicle and
 * vehicle-user tables and converts each VehicleForm into a FormVehicle while saving its users. It
 * then stores the vehicles, keeps the selected vid if it is still present or else picks the first
 * one, and asks the view to reload. A null response, a non-zero rc or a failure leaves the stored
 * data untouched.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.litepal.FormVehUserInfoDao;
import com.zenvotec.elecvehicle.litepal.FormVehicle;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleAckBean;
import com.zenvotec.enterprisevehicle.responsebean.UserInfo;
import com.zenvotec.enterprisevehicle.responsebean.VehicleForm;
import app.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

class VehicleListCallback implements YXProtocolCallback<GetVehicleAckBean> {
    final VehiclePresenter presenter;

    VehicleListCallback(VehiclePresenter vehiclePresenter) {
        this.presenter = vehiclePresenter;
    }

    @Override
    public void onResponse(GetVehicleAckBean getVehicleAckBean) {
        if (getVehicleAckBean != null) {
            int i;
            if (getVehicleAckBean.getRc() == 0) {
                // Both tables are cleared before the null check on the vehicle list, so a null
                // list leaves them empty and no reload is requested.
                FormVehicleDao.getInstance().deleteAll();
                FormVehUserInfoDao.getInstance().deleteAll();
                List vehicles = new ArrayList();
                if (getVehicleAckBean.getVehicles() != null) {
                    for (VehicleForm vehicleForm : getVehicleAckBean.getVehicles()) {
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
                        if (vehicleForm.getUserInfos() != null) {
                            for (UserInfo userInfo : vehicleForm.getUserInfos()) {
                                // Each user is tagged with its vehicle's vid before it is saved.
                                userInfo.setVid(vehicleForm.getVid());
                                // The bind date comes from the owner's entry or from the entry
                                // whose mobile equals the cached usermobile; when both appear, the
                                // later one in the list wins.
                                if (userInfo.getIsOwner() == 1) {
                                    formVehicle.setBindDate(userInfo.getBindDate());
                                } else if (userInfo.getMobile() != null && userInfo.getMobile().equals(PrefUtils.getString("usermobile"))) {
                                    formVehicle.setBindDate(userInfo.getBindDate());
                                }
                                // The owner's own entry is not stored among the vehicle's users
                                if (formVehicle.getIsOwner() != 1 || userInfo.getMobile() == null || !userInfo.getMobile().equals(PrefUtils.getString("usermobile"))) {
                                    FormVehUserInfoDao.getInstance().saveUserInfo(userInfo);
                                }
                            }
                        }
                        vehicles.add(formVehicle);
                    }
                    // Vehicles are saved only after all their users, and the selection check runs
                    // against the newly built list.
                    if (vehicles.size() > 0) {
                        // A stored vid of 7 with returned vids 3 and 5 switches the selection to 3
                        // and its lpn. With returned vids 5 and 7 the selection stays on 7 and
                        // currentlpn is left as it was.
                        long currentVid = PrefUtils.getLong("vid", 0L);
                        int found = 0;
                        for (i = 0; i < vehicles.size(); i++) {
                            FormVehicle savedVehicle = (FormVehicle) vehicles.get(i);
                            FormVehicleDao.getInstance().saveVehicle(savedVehicle);
                            if (currentVid == savedVehicle.getVid()) {
                                found = 1;
                            }
                        }
                        // Fall back to the first vehicle when the selected one is gone
                        if (found == 0) {
                            FormVehicle firstVehicle = (FormVehicle) vehicles.get(0);
                            PrefUtils.putLong("vid", firstVehicle.getVid());
                            PrefUtils.putString("currentlpn", firstVehicle.getLpn());
                        }
                    } else {
                        // An empty vehicle list clears the selection to vid 0 and an empty plate.
                        PrefUtils.putLong("vid", 0L);
                        PrefUtils.putString("currentlpn", "");
                    }
                    // The view is told to reload whether the list was empty or not.
                    this.presenter.view.reloadVehicles();
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
    }
}
