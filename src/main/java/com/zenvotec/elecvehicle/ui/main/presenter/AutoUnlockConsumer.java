/*
 * Mirrors the vehicle config's auto-unlock setting into preferences. When an RxJava stream
 * delivers a VehConfigBean with rc 0, auto_unlock is stored as true only when getAutoUnlock()
 * equals 1.
 */
package com.zenvotec.elecvehicle.ui.main.presenter;

import app.util.PrefUtils;

import com.zenvotec.elecvehicle.model.VehConfigBean;

import io.reactivex.functions.Consumer;

class AutoUnlockConsumer implements Consumer<VehConfigBean> {
    final MainPresenter presenter;

    AutoUnlockConsumer(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(VehConfigBean vehConfigBean) throws Exception {
        // A null bean or a nonzero rc leaves the stored flag untouched, so the previous value
        // survives a failed request.
        if (vehConfigBean != null && vehConfigBean.getRc() == 0) {
            if (vehConfigBean.getAutoUnlock() == 1) {
                PrefUtils.putBoolean("auto_unlock", true);
            } else {
                PrefUtils.putBoolean("auto_unlock", false);
            }
        }
    }
}
