/*
 * Turns a page of pushed notices into list entries for PageNoticePresenter's view. parseNotice
 * parses each notice's extra JSON and saveMessage stores the result locally. The notice is then
 * either added as a new entry or merged into the neighbouring one, whose track grows by one point.
 * The caller's list is mutated in place and passed to showNotices, and insertAtHead picks whether
 * the neighbour is the first or last entry and where new entries go.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.model.GeoPoint;
import com.zenvotec.elecvehicle.model.VehicleBean;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetPageNoticeBean;
import com.zenvotec.enterprisevehicle.responsebean.NoticeBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class PageNoticeCallback implements YXProtocolCallback<GetPageNoticeBean> {
    final PageNoticePresenter presenter;
    final List items;
    final boolean insertAtHead;

    PageNoticeCallback(PageNoticePresenter pageNoticePresenter, List items, boolean insertAtHead) {
        this.presenter = pageNoticePresenter;
        this.items = items;
        this.insertAtHead = insertAtHead;
    }

    @Override
    public void onResponse(GetPageNoticeBean getPageNoticeBean) {
        this.presenter.view.dismissLoadingDialog();
        if (getPageNoticeBean == null) {
            this.presenter.view.toast(R.string.result_fail);
        } else if (getPageNoticeBean.getRc() == 0) {
            int i;
            List notices = getPageNoticeBean.getNotices();
            for (i = 0; i < notices.size(); i++) {
                NoticeBean noticeBean = (NoticeBean) notices.get(i);
                String extra = noticeBean.getExtra();
                try {
                    // A notice whose extra or msg is not JSON, or whose type is not an integer,
                    // throws here and is skipped by the catch below; the remaining notices are
                    // still processed.
                    JSONObject extraJson = new JSONObject(extra);
                    VehicleBean parseNotice = this.presenter.parseNotice(noticeBean, extra, extraJson);
                    // Every parsed notice is saved, including those later merged into an existing
                    // entry.
                    this.presenter.saveMessage(parseNotice);
                    // extra is reused to hold the first 16 characters of the timestamp. A shorter
                    // timestamp leaves it null, so the equals test below fails and the notice
                    // becomes a new entry.
                    extra = null;
                    if (parseNotice.getPhone().length() >= 16) {
                        extra = parseNotice.getPhone().substring(0, 16);
                    }
                    if (this.items.size() > 0) {
                        VehicleBean vehicleBean;
                        if (this.insertAtHead) {
                            vehicleBean = (VehicleBean) this.items.get(0);
                        } else {
                            vehicleBean = (VehicleBean) this.items.get(this.items.size() - 1);
                        }
                        // A notice whose type and first 16 timestamp characters match the neighbouring entry is merged into it
                        if (vehicleBean.getPhone().length() < 16 || !vehicleBean.getPhone().substring(0, 16).equals(extra) || vehicleBean.getStatus() != parseNotice.getStatus()) {
                            if (this.insertAtHead) {
                                // A new entry starts with a fresh list that holds only its own
                                // point.
                                this.presenter.attachTrackPoint(new ArrayList(), parseNotice);
                                this.items.add(0, parseNotice);
                            } else {
                                this.presenter.attachTrackPoint(new ArrayList(), parseNotice);
                                this.items.add(parseNotice);
                            }
                        } else if (this.insertAtHead) {
                            ((VehicleBean) this.items.get(0)).setAuthLevel(vehicleBean.getAuthLevel() + 1);
                            // authLevel was just raised by one from parseNotice's starting value
                            // of 1, so it equals the number of track points: three matching
                            // notices give one entry with level 3 and three points.
                            ArrayList trackPoints = ((VehicleBean) this.items.get(0)).getTrackPoints();
                            // The merged point keeps the later notice's own position and full
                            // timestamp.
                            trackPoints.add(new GeoPoint(parseNotice.getLongitude(), parseNotice.getLatitude(), parseNotice.getPhone()));
                            ((VehicleBean) this.items.get(0)).setTrackPoints(trackPoints);
                        } else {
                            ((VehicleBean) this.items.get(this.items.size() - 1)).setAuthLevel(vehicleBean.getAuthLevel() + 1);
                            ArrayList lastTrackPoints = ((VehicleBean) this.items.get(this.items.size() - 1)).getTrackPoints();
                            lastTrackPoints.add(new GeoPoint(parseNotice.getLongitude(), parseNotice.getLatitude(), parseNotice.getPhone()));
                            ((VehicleBean) this.items.get(this.items.size() - 1)).setTrackPoints(lastTrackPoints);
                        }
                    } else {
                        // An empty list always takes the notice as a new entry with a one-point
                        // track.
                        this.presenter.attachTrackPoint(new ArrayList(), parseNotice);
                        this.items.add(parseNotice);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The view is refreshed even when every notice in the page failed to parse.
            this.presenter.view.showNotices(getPageNoticeBean, this.items);
        } else {
            this.presenter.view.toast(getPageNoticeBean.getErrMsg());
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        this.presenter.view.showNetError(throwable.getMessage());
        this.presenter.view.dismissLoadingDialog();
        // Only the failure path ends the pull refresh.
        this.presenter.view.finishRefresh();
    }
}
