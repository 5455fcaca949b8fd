/*
 * Mirrors the vehicle config's auto-unlock setting into the auto_unlock preference, and
 * VehiclePresenter.observeAutoUnlock subscribes it to the config stream.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.model.VehConfigBean;
import app.util.PrefUtils;

import io.reactivex.functions.Consumer;

class AutoUnlockConsumer implements Consumer<VehConfigBean> {
    final VehiclePresenter presenter;

    AutoUnlockConsumer(VehiclePresenter vehiclePresenter) {
        this.presenter = vehiclePresenter;
    }

    @Override
    public void accept(VehConfigBean vehConfigBean) throws Exception {
        // A null config or a non-zero rc leaves the stored flag unchanged, and any autoUnlock
        // value other than 1, such as 0 or 2, stores false.
        if (vehConfigBean != null && vehConfigBean.getRc() == 0) {
            if (vehConfigBean.getAutoUnlock() == 1) {
                PrefUtils.putBoolean("auto_unlock", true);
            } else {
                PrefUtils.putBoolean("auto_unlock", false);
            }
        }
    }
}
