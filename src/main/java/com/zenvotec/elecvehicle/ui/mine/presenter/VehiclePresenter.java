/*
 * Drives the profile screen's background requests. loadPersonInfo fetches the stored user's
 * profile, loadVehicles refreshes the vehicle list, and observeAutoUnlock subscribes to one
 * vehicle's config to update the auto-unlock preference. Each result goes to its own callback,
 * which reaches the view through the package-private view field.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.data.VehConfigApi;
import com.zenvotec.elecvehicle.ui.mine.view.PersonInfoView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import app.util.PrefUtils;
import com.yx.framework.common.BasePresenter;

public class VehiclePresenter extends BasePresenter {
    PersonInfoView view;
    private VehConfigApi dataStore;

    public VehiclePresenter(PersonInfoView personInfoView) {
        this.view = personInfoView;
        this.dataStore = VehConfigApi.getInstance();
    }

    public void observeAutoUnlock(long id) {
        this.dataStore.getVehConfig(id).subscribe(new AutoUnlockConsumer(this), new ErrorConsumer(this));
    }

    @Override
    public void onDestroy() {
        this.view = null;
        System.gc();
    }

    @Override
    public void stop() {
        // stop() cancels the two YXProtocolAPI requests and leaves the config subscription alone.
        YXProtocolAPI.stopGetPersonInfo();
        YXProtocolAPI.stopGetAppUserVehicles();
    }

    public void loadVehicles(long userId) {
        YXProtocolAPI.getAppUserVehicles(userId, new VehicleListCallback(this));
    }

    public void loadPersonInfo() {
        YXProtocolAPI.getPersonInfo(PrefUtils.getLong("userid", 0L), new PersonInfoCallback(this));
    }
}
