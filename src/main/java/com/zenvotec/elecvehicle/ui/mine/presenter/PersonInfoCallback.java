/*
 * Caches the signed-in user's profile for VehiclePresenter. On rc 0 it writes the mobile number,
 * names, sex, birthday, level, drive score and control password into preferences before calling
 * onPersonInfoLoaded on the view. Any other rc is passed to onAccountKicked, and a null response
 * or a failure is ignored.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetPersonInfoAckBean;
import app.util.PrefUtils;

class PersonInfoCallback implements YXProtocolCallback<GetPersonInfoAckBean> {
    final VehiclePresenter presenter;

    PersonInfoCallback(VehiclePresenter vehiclePresenter) {
        this.presenter = vehiclePresenter;
    }

    @Override
    public void onResponse(GetPersonInfoAckBean getPersonInfoAckBean) {
        if (getPersonInfoAckBean != null) {
            if (getPersonInfoAckBean.getRc() == 0) {
                // VehicleListCallback compares each vehicle user's mobile against the usermobile
                // written here.
                PrefUtils.putString("usermobile", getPersonInfoAckBean.getUserMobile());
                PrefUtils.putString("nickname", getPersonInfoAckBean.getNickName());
                PrefUtils.putString("realname", getPersonInfoAckBean.getName());
                PrefUtils.putInt("sex", getPersonInfoAckBean.getSex());
                PrefUtils.putString("birthday", getPersonInfoAckBean.getBirthday());
                PrefUtils.putString("levelName", getPersonInfoAckBean.getLevelName());
                PrefUtils.putInt("level", getPersonInfoAckBean.getLevel());
                PrefUtils.putInt("driveScore", getPersonInfoAckBean.getDriveScore());
                PrefUtils.putString("controller_veh_pwd", getPersonInfoAckBean.getControlPassword());
                // Only a withoutPassword of 1 sets controller_veh_pwd_with; 0 or any other value
                // clears it.
                if (getPersonInfoAckBean.getWithoutPassword() == 1) {
                    PrefUtils.putBoolean("controller_veh_pwd_with", true);
                } else {
                    PrefUtils.putBoolean("controller_veh_pwd_with", false);
                }
                this.presenter.view.onPersonInfoLoaded(getPersonInfoAckBean);
                // The return keeps a successful response from also reaching onAccountKicked.
                return;
            }
            this.presenter.view.onAccountKicked(getPersonInfoAckBean);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
    }
}
