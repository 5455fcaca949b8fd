/*
 * Presenter behind the home tab's vehicle condition view. Each public method starts one network or
 * protocol request and hands the reply to a small callback or consumer class that holds this
 * presenter. State is shared mostly through PrefUtils keys such as "vid", "userid" and the vehicle
 * position keys. The only field is the view, which onDestroy clears, so submitData and
 * switchAccountLogin must be called before that. stop cancels the YXProtocolAPI requests.
 */
package com.zenvotec.elecvehicle.ui.main.presenter;

import com.zenvotec.elecvehicle.data.RemoteControlApi;
import com.zenvotec.elecvehicle.data.VehConfigApi;
import com.zenvotec.elecvehicle.data.VersionApi;
import com.zenvotec.elecvehicle.litepal.FormMessage;
import com.zenvotec.elecvehicle.litepal.FormMessageDao;
import com.zenvotec.elecvehicle.model.VehicleBean;
import com.zenvotec.elecvehicle.ui.battery.VehicleConditionView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.NoticeBean;
import app.util.PrefUtils;
import com.yx.framework.common.BasePresenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home tab: vehicle condition, remote control over the server, the banner's notices, the version
 * check and the virtual tour's login.
 */
public class MainPresenter extends BasePresenter {
    /**
     * Set in the constructor and set to null in onDestroy.
     */
    VehicleConditionView view;

    /**
     * The version check runs once, when the home tab is created.
     */
    public MainPresenter(VehicleConditionView view) {
        this.view = view;
        // This runs in the constructor, so every new presenter starts one check. Errors go to
        // SilentErrorConsumer.
        VersionApi.getInstance().getVersion().subscribe(new ResponseConsumer(this), new SilentErrorConsumer(this));
    }

    @Override
    public void onDestroy() {
        // From here on, the callbacks that hold this presenter see a null view.
        view = null;
        System.gc();
    }

    @Override
    public void stop() {
        // Only YXProtocolAPI requests are stopped here. The RemoteControlApi, VehConfigApi and
        // VersionApi subscriptions are not touched.
        YXProtocolAPI.stopLogin();
        YXProtocolAPI.stopGetAppUserVehicles();
        YXProtocolAPI.stopGetVehCondition();
        YXProtocolAPI.stopGetLastPos();
        YXProtocolAPI.stopPushedPageNotice();
    }

    /**
     * Reads the vehicle's auto-unlock setting into the "auto_unlock" preference.
     */
    public void loadUserVehicle(long vid) {
        // The reply goes to AutoUnlockConsumer and errors go to IgnoredErrorConsumer.
        VehConfigApi.getInstance().getVehConfig(vid).subscribe(new AutoUnlockConsumer(this), new IgnoredErrorConsumer(this));
    }

    /**
     * A newly chosen vehicle: its auto-unlock setting is read again.
     */
    public void resetVehicle(long vid) {
        loadUserVehicle(vid);
    }

    /**
     * Sends a remote command; type and value as RemoteControlApi.control takes them.
     */
    public void submitData(long vid, int type, int value) {
        // The dialog is shown before the request starts. The type and value go to
        // ControlResultConsumer along with the reply.
        view.showLoadingDialog("正在提交");
        RemoteControlApi.getInstance().control(vid, type, value)
                .subscribe(new ControlResultConsumer(this, type, value), new NetErrorConsumer(this));
    }

    /**
     * Asks for the condition of the vehicle stored under "vid".
     */
    public void fetchVehCondition() {
        // With no stored vehicle, the id sent is 0.
        YXProtocolAPI.getVehCondition(PrefUtils.getLong("vid", 0L), new VehConditionCallback(this));
    }

    public void refreshCondition() {
        fetchVehCondition();
    }

    /**
     * Fetches the last position of a newly chosen vehicle into the "vehicle_lat"/"vehicle_lon"
     * preferences. The phone's position stays as the location listener stored it.
     */
    public void updateLocation(long vid, double lat, double lon) {
        // The lat and lon parameters are not used. Only vid reaches the request.
        YXProtocolAPI.getLastPos(vid, new LastPosCallback(this));
    }

    /**
     * Loads the first page of the user's notices for the vehicle between begin and end and keeps
     * them in the local database.
     */
    public void loadMessages(long vid, String begin, String end) {
        // Only this one request, with 0 and 50, is made here, and NoticeCallback receives the
        // result. With no stored user, the id sent is 0.
        YXProtocolAPI.getPushedPageNotice(PrefUtils.getLong("userid", 0L), vid, begin, end, 0, 50, new NoticeCallback(this));
    }

    /**
     * Logs in with another account (the virtual tour's), after the same reset of the previous
     * account's data as the login screen does when the account changes.
     */
    public void switchAccountLogin(String mobile, String password) {
        // Every key of the previous account is reset before the login starts, so a failed login
        // still leaves the old account's data cleared.
        PrefUtils.putLong("userid", 0L);
        PrefUtils.putString("currentlpn", "");
        PrefUtils.putLong("vid", 0L);
        PrefUtils.putInt("vehicle_lat", 0);
        PrefUtils.putInt("vehicle_lon", 0);
        PrefUtils.putString("vehicle_last_time", "");
        PrefUtils.putString("home_address", "");
        PrefUtils.putString("home_lat", "0");
        PrefUtils.putString("home_lon", "0");
        PrefUtils.putBoolean("auto_unlock", false);
        // Clearing runs on its own thread and is not awaited, so it may still be running when the
        // login reply arrives.
        new Thread(new ClearCacheRunnable(this)).start();
        view.showLoadingDialog("正在提交");
        YXProtocolAPI.login(mobile, password, new LoginCallback(this));
    }

    void fetchUserVehicles(long userId) {
        // The vehicle list for userId goes to VehicleListCallback.
        YXProtocolAPI.getAppUserVehicles(userId, new VehicleListCallback(this));
    }

    /**
     * The same mapping as PageNoticePresenter.saveMessage.
     */
    void saveMessage(VehicleBean vehicleBean) {
        // Reverses the field reuse in parseNotice, so each notice value goes back to its own
        // column. For example, updateTime goes back to vid and phone goes back to timestamp.
        FormMessage formMessage = new FormMessage();
        formMessage.setUid(vehicleBean.getVehicleId());
        formMessage.setTitle(vehicleBean.getName());
        formMessage.setAlert(vehicleBean.getCode());
        formMessage.setExtra(vehicleBean.getModel());
        formMessage.setMsg(vehicleBean.getBrand());
        formMessage.setTimestamp(vehicleBean.getPhone());
        formMessage.setLpn(vehicleBean.getOwner());
        formMessage.setVid(vehicleBean.getUpdateTime());
        formMessage.setLon(vehicleBean.getLongitude());
        formMessage.setLat(vehicleBean.getLatitude());
        formMessage.setType(vehicleBean.getStatus());
        FormMessageDao.getInstance().saveMessage(formMessage);
    }

    /**
     * The same mapping as PageNoticePresenter.parseNotice: phone is the timestamp, status the
     * type, brand the raw msg, model the raw extra, owner the plate and updateTime the vid.
     */
    VehicleBean parseNotice(NoticeBean noticeBean, String extra, JSONObject extraJson) throws JSONException {
        VehicleBean vehicleBean = new VehicleBean();
        vehicleBean.setVehicleId(noticeBean.getUid());
        vehicleBean.setName(noticeBean.getTitle());
        vehicleBean.setCode(noticeBean.getAlert());
        vehicleBean.setModel(extra);
        // A missing, empty or non-numeric type makes parseInt throw NumberFormatException, which
        // is not the declared JSONException.
        vehicleBean.setStatus(Integer.parseInt(extraJson.optString("type", "")));
        String msg = extraJson.optString("msg", "");
        vehicleBean.setBrand(msg);
        vehicleBean.setUpdateTime(extraJson.optLong("vid", 0L));
        // msg must itself be JSON text. An empty or plain msg makes this constructor throw
        // JSONException to the caller.
        JSONObject msgJson = new JSONObject(msg);
        vehicleBean.setPhone(msgJson.optString("timestamp", ""));
        vehicleBean.setOwner(msgJson.optString("lpn", ""));
        // A missing lon or lat defaults to 0.0.
        vehicleBean.setLongitude(msgJson.optDouble("lon", 0.0d));
        vehicleBean.setLatitude(msgJson.optDouble("lat", 0.0d));
        // Every parsed notice gets auth level 1.
        vehicleBean.setAuthLevel(1);
        return vehicleBean;
    }
}
