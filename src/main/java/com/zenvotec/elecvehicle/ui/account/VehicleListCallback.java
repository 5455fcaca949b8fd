/*
 * Rebuilds the local vehicle and vehicle-user tables from the server's vehicle list and fixes the
 * current vehicle selection in preferences. On rc 0 it clears both tables, converts each
 * VehicleForm into a FormVehicle, saves each vehicle's users, then saves the vehicles and checks
 * the stored vid against them. onLoginDone ends the flow for any non-null reply and on failure.
 */
package com.zenvotec.elecvehicle.ui.account;

import app.util.PrefUtils;

import com.zenvotec.elecvehicle.litepal.FormVehUserInfoDao;
import com.zenvotec.elecvehicle.litepal.FormVehicle;
import com.zenvotec.elecvehicle.litepal.FormVehicleDao;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehicleAckBean;
import com.zenvotec.enterprisevehicle.responsebean.UserInfo;
import com.zenvotec.enterprisevehicle.responsebean.VehicleForm;

import java.util.ArrayList;
import java.util.List;

class VehicleListCallback implements YXProtocolCallback<GetVehicleAckBean> {
    final LoginPresenter presenter;

    VehicleListCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetVehicleAckBean getVehicle) {
        if (null == getVehicle) {
            return;
        }
        if (getVehicle.getRc() == 0) {
            // Both tables are emptied before any insert, so rows from a previous account or a
            // removed vehicle do not survive.
            FormVehicleDao.getInstance().deleteAll();
            FormVehUserInfoDao.getInstance().deleteAll();
            ArrayList<FormVehicle> listVehicles = new ArrayList<>();
            List<VehicleForm> vehicles = getVehicle.getVehicles();
            // A missing list is treated as empty, which leads to the no-vehicle branch that resets
            // vid to 0.
            if (null == vehicles) {
                vehicles = new ArrayList<>();
            }
            for (VehicleForm vehicle : vehicles) {
                FormVehicle formVehicle = new FormVehicle();
                formVehicle.setVid(vehicle.getVid());
                formVehicle.setVehName(vehicle.getVehName());
                formVehicle.setLpn(vehicle.getLpn());
                formVehicle.setVin(vehicle.getVin());
                formVehicle.setSim(vehicle.getSim());
                formVehicle.setDno(vehicle.getDno());
                formVehicle.setVehTypeCode(vehicle.getVehTypeCode());
                formVehicle.setVehType(vehicle.getVehType());
                formVehicle.setBrand(vehicle.getBrand());
                formVehicle.setRemarks(vehicle.getRemarks());
                formVehicle.setVehPicUrl(vehicle.getVehPicUrl());
                formVehicle.setIsOwner(vehicle.getIsOwner());
                if (null != vehicle.getUserInfos()) {
                    for (UserInfo userInfo : vehicle.getUserInfos()) {
                        // Each user is tagged with its vehicle's vid before it is saved.
                        userInfo.setVid(vehicle.getVid());
                        // The bind date comes from the owner's entry, or else from an entry whose
                        // mobile matches the logged-in mobile; a later match overwrites an earlier
                        // one.
                        if (userInfo.getIsOwner() == 1)
                            formVehicle.setBindDate(userInfo.getBindDate());//0非车主，1 车主
                        else if (null != userInfo.getMobile() && userInfo.getMobile().equals(PrefUtils.getString("usermobile")))//非车主
                            formVehicle.setBindDate(userInfo.getBindDate());//保存自己使用车辆的绑定时间，

                        // When the logged-in user owns the vehicle, their own entry is skipped, so
                        // only the other users are saved. A non-owner's own entry is still saved.
                        if (formVehicle.getIsOwner() == 1 && null != userInfo.getMobile() && userInfo.getMobile().equals(PrefUtils.getString("usermobile"))) {//本人为车主，同时列表中又是本人
                            continue;
                        }
                        FormVehUserInfoDao.getInstance().saveUserInfo(userInfo);
                    }
                }
                listVehicles.add(formVehicle);
            }
            if (listVehicles.size() > 0) {
                // The previously selected vehicle is kept if it is still in the list. Example:
                // with vids 7 and 12 returned, a stored vid of 12 stays 12, while a stored vid of
                // 5 switches to 7, the first entry.
                long currentvid = PrefUtils.getLong("vid", 0L);
                FormVehicle formVehicle;
                boolean vidValid = false;
                for (int i = 0; i < listVehicles.size(); i++) {
                    formVehicle = listVehicles.get(i);
                    FormVehicleDao.getInstance().saveVehicle(formVehicle);
                    if (currentvid == formVehicle.getVid()) {
                        vidValid = true;
                    }
                }
                if (!vidValid) {//获取到的当前vid无效，默认以获取到的第一辆车为基准，保存数据和UI显示参数
                    formVehicle = listVehicles.get(0);
                    PrefUtils.put("vid", formVehicle.getVid());
                    PrefUtils.putString("currentlpn", formVehicle.getLpn());
                }
            } else {
                PrefUtils.put("vid", 0L);//没有车辆的时候，默认vid是0
                PrefUtils.putString("currentlpn", "");//当前默认车牌号也是空
            }

        }
        // Runs for every non-null reply, whether or not rc was 0.
        PrefUtils.remove("virtual_tours");
        presenter.view.onLoginDone();
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Failure still completes the login flow and leaves the tables and stored vid unchanged.
        presenter.view.onLoginDone();
    }
}
