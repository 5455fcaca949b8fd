/*
 * Starts the two battery requests for a vehicle id and gives each a callback that writes back into
 * view; stop() cancels both in-flight calls.
 */
package com.zenvotec.elecvehicle.ui.main.presenter;

import com.zenvotec.elecvehicle.ui.battery.BatteryDetailView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

public class BatteryPresenter extends BasePresenter {
    BatteryDetailView view;

    public BatteryPresenter(BatteryDetailView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        // Callbacks dereference presenter.view, so a reply arriving after this line would hit
        // null; calling stop() before onDestroy avoids that.
        view = null;
        System.gc();
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopGetBattDetail();
        YXProtocolAPI.stopGetBattMile();
    }

    public void loadBattDetail(long vid) {
        view.showLoadingDialog("");
        YXProtocolAPI.getBattDetail(vid, new BattDetailCallback(this));
    }

    public void loadBattMile(long vid) {
        YXProtocolAPI.getBattMile(vid, new BattMileCallback(this));
    }
}
