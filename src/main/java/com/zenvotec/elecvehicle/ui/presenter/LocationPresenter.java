/*
 * Starts the location tab's requests: the last position for the stored "vid", the home address for
 * the stored "userid", a login, and the vehicle list. Each request is answered by its own callback
 * class, which receives this presenter and reaches the view through its field. stop cancels all
 * four requests and onDestroy clears the view.
 */
package com.zenvotec.elecvehicle.ui.presenter;

import com.zenvotec.elecvehicle.ui.trip.TripControlView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

import app.util.PrefUtils;
import app.util.TimeUtils;

/**
 * The location tab: the vehicle's last position, the home address and the virtual tour's login.
 */
public class LocationPresenter extends BasePresenter {
    /**
     * Package-visible so the callbacks can reach the view; it is null after onDestroy.
     */
    TripControlView view;

    public LocationPresenter(TripControlView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }

    @Override
    public void stop() {
        // All four request kinds are cancelled together, whichever of them are pending.
        YXProtocolAPI.stopGetLastPos();
        YXProtocolAPI.stopGetHomeAddress();
        YXProtocolAPI.stopLogin();
        YXProtocolAPI.stopGetAppUserVehicles();
    }

    public void queryVehicleInfo() {
        // With no stored "vid" the request is sent with 0.
        YXProtocolAPI.getLastPos(PrefUtils.getLong("vid", 0L), new VehicleLocationCallback(this));
    }

    public void queryHomeInfo() {
        // With no stored "userid" the request is sent with 0.
        YXProtocolAPI.getHomeAddrss(PrefUtils.getLong("userid", 0L), new HomeAddressCallback(this));
    }

    /**
     * Logs in to the virtual tour's account; the local tables of the previous user are wiped
     * first.
     */
    public void login(String mobile, String pwd) {
        // The dialog opens before anything starts; closing it is left to the login callback.
        view.showLoadingDialog("正在提交");
        // The clearing runs on a new thread beside the login request, and nothing here waits for
        // it to finish.
        new Thread(new ClearCacheRunnable(this)).start();
        YXProtocolAPI.login(mobile, pwd, new LoginCallback(this));
    }

    public void loadVehicles(long userId) {
        // userId comes from the caller, not from the stored "userid".
        YXProtocolAPI.getAppUserVehicles(userId, new VehicleListCallback(this));
    }

    /**
     * How long ago the vehicle's last position was taken, e.g. "5分钟前"; empty without one.
     */
    public String getTimeDesc() {
        String time = PrefUtils.getString("vehicle_last_time");
        // A stored time that is an empty string returns "" instead of a phrase.
        if (time.length() == 0) {
            return "";
        }
        // The stored time string is turned into milliseconds, the elapsed time is formatted, and
        // "前" is appended.
        return TimeUtils.formatTimeAgo(TimeUtils.toMillis(time)) + "前";
    }
}
