/*
 * Loads pushed notices for the stored user and supplies the helpers that PageNoticeCallback
 * applies to each one. parseNotice builds a VehicleBean, saveMessage stores it as a FormMessage
 * row, and attachTrackPoint gives a new entry its first point. VehicleBean fields act as carriers:
 * phone holds the timestamp, status the type, brand the msg text, model the raw extra and
 * updateTime the vid.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.litepal.FormMessage;
import com.zenvotec.elecvehicle.litepal.FormMessageDao;
import com.zenvotec.elecvehicle.model.VehicleBean;
import com.zenvotec.elecvehicle.model.GeoPoint;
import com.zenvotec.elecvehicle.ui.mine.view.MessageView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.responsebean.NoticeBean;
import app.util.PrefUtils;
import com.yx.framework.common.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PageNoticePresenter extends BasePresenter {
    MessageView view;

    public PageNoticePresenter(MessageView messageView) {
        this.view = messageView;
    }

    @Override
    public void onDestroy() {
        this.view = null;
        System.gc();
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopPushedPageNotice();
    }

    public void loadPageNotices(List<VehicleBean> list, boolean insertAtHead, boolean showLoading, long id, String startTime, String endTime, int page, int pageSize) {
        if (showLoading) {
            this.view.showLoadingDialog("正在提交");
        }
        // The user id comes from preferences and is 0 when none is stored; id and the time range
        // are passed through unchanged.
        YXProtocolAPI.getPushedPageNotice(PrefUtils.getLong("userid", 0L), id, startTime, endTime, page, pageSize, new PageNoticeCallback(this, list, insertAtHead));
    }

    final void saveMessage(VehicleBean vehicleBean) {
        FormMessage formMessage = new FormMessage();
        // Maps each carrier field back to its FormMessage column, the inverse of parseNotice, so
        // phone goes to timestamp and status goes to type.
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

    final VehicleBean parseNotice(NoticeBean noticeBean, String extra, JSONObject extraJson) throws JSONException {
        VehicleBean vehicleBean = new VehicleBean();
        vehicleBean.setVehicleId(noticeBean.getUid());
        vehicleBean.setName(noticeBean.getTitle());
        vehicleBean.setCode(noticeBean.getAlert());
        vehicleBean.setModel(extra);
        // A missing or non-numeric type makes parseInt throw NumberFormatException, which the
        // callback's catch absorbs by skipping the notice.
        vehicleBean.setStatus(Integer.parseInt(extraJson.optString("type", "")));
        String msg = extraJson.optString("msg", "");
        vehicleBean.setBrand(msg);
        // The lpn taken from extra is overwritten below by the one inside msg, which becomes an
        // empty string when msg lacks it.
        vehicleBean.setOwner(extraJson.optString("lpn", ""));
        vehicleBean.setUpdateTime(extraJson.optLong("vid", 0L));
        // msg must itself be JSON text; otherwise this throws JSONException to the caller.
        JSONObject msgJson = new JSONObject(msg);
        vehicleBean.setPhone(msgJson.optString("timestamp", ""));
        vehicleBean.setOwner(msgJson.optString("lpn", ""));
        vehicleBean.setLongitude(Double.valueOf(msgJson.optDouble("lon", 0.0d)));
        vehicleBean.setLatitude(Double.valueOf(msgJson.optDouble("lat", 0.0d)));
        // Each bean starts as a single notice, and PageNoticeCallback raises this count on every
        // merge.
        vehicleBean.setAuthLevel(1);
        return vehicleBean;
    }

    final VehicleBean attachTrackPoint(ArrayList<GeoPoint> arrayList, VehicleBean vehicleBean) {
        // The callback always passes a fresh list, so a track starts with exactly the bean's own
        // point.
        arrayList.add(new GeoPoint(vehicleBean.getLongitude(), vehicleBean.getLatitude(), vehicleBean.getPhone()));
        vehicleBean.setTrackPoints(arrayList);
        return vehicleBean;
    }
}
