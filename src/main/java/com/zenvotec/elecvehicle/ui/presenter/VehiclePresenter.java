/*
 * Presenter that holds a VehicleView; stop, refresh and onResult have empty bodies, so its only
 * effect is releasing the view in onDestroy.
 */
package com.zenvotec.elecvehicle.ui.presenter;

import com.zenvotec.elecvehicle.ui.trip.VehicleView;
import com.yx.framework.common.BasePresenter;

public class VehiclePresenter extends BasePresenter {
    private VehicleView view;

    public VehiclePresenter(VehicleView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }

    @Override
    public void stop() {

    }

    public void refresh() {

    }

    public void onResult(int alarmSwitch, String distance) {

    }
}
