/*
 * Requests trips for TripView. getPageTrips merges one page into a list the caller owns and shows
 * the whole list; getDayTrips shows a day's summary and its trips. Each callback checks view, so
 * replies that arrive after onDestroy are dropped. stop cancels both kinds of request.
 */
package com.zenvotec.elecvehicle.ui.mvp.presenter;

import com.zenvotec.elecvehicle.ui.trip.TripView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetPageTripBean;
import com.zenvotec.enterprisevehicle.responsebean.GetTripBean;
import com.zenvotec.enterprisevehicle.responsebean.TripDataBean;
import com.yx.framework.common.BasePresenter;

import java.util.ArrayList;

/**
 * Trips of the trip screen: page by page, newest first, or all trips of one day.
 */
public class TripPresenter extends BasePresenter {
    /**
     * Null after onDestroy; each callback checks it before use.
     */
    private TripView view;

    public TripPresenter(TripView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void stop() {
        // Cancels both the paged and the day request, whichever is pending.
        YXProtocolAPI.stopGetPageTrip();
        YXProtocolAPI.stopGetTrip();
    }

    /**
     * Loads one page into trips, the list the screen shows: a refresh replaces it, page mode puts
     * the (newer) trips in front of it, otherwise they are appended. The view gets the reply and
     * the whole list; a failed request only ends the refresh.
     *
     * @param start lower time bound, or null for none
     * @param offset page number from 0
     */
    public void getPageTrips(final ArrayList<TripDataBean> trips, final boolean pageMode, long vid, final boolean refresh,
                             String start, String end, int offset, int size) {
        YXProtocolAPI.getPageTrip(vid, start, end, offset, size, new YXProtocolCallback<GetPageTripBean>() {
            @Override
            public void onResponse(GetPageTripBean bean) {
                // A late reply after onDestroy leaves trips untouched as well.
                if (view == null) {
                    return;
                }
                // A null reply, a non-zero rc or a missing list all show the empty state and leave
                // trips as they were, even on a refresh.
                if (bean == null || bean.getRc() != 0 || bean.getDataLst() == null) {
                    view.showEmptyTrips();
                    return;
                }
                // The list is cleared only after a usable page has arrived, so a failed refresh
                // keeps the old rows.
                if (refresh) {
                    trips.clear();
                }
                // With trips [C,D] and a page [A,B], page mode gives [A,B,C,D] and the other mode
                // gives [C,D,A,B]; after a refresh both give [A,B]. In page mode the page keeps
                // the server's order at the front.
                trips.addAll(pageMode ? 0 : trips.size(), bean.getDataLst());
                // The view gets the same list instance the caller passed in, not a copy.
                view.showPageTrips(bean, trips);
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (view != null) {
                    // On failure the list is left unchanged, and the empty state is shown along
                    // with the error.
                    view.showEmptyTrips();
                    view.showNetError(throwable.getMessage());
                }
            }
        });
    }

    /**
     * @param date yyyy-MM-dd
     */
    public void getDayTrips(String date, long vid) {
        YXProtocolAPI.getTrip(date, vid, new YXProtocolCallback<GetTripBean>() {
            @Override
            public void onResponse(GetTripBean bean) {
                // A null reply is ignored silently, unlike getPageTrips, which shows the empty
                // state.
                if (bean == null || view == null) {
                    return;
                }
                // A non-zero rc shows errMsg, and neither the detail nor the list is updated.
                if (bean.getRc() != 0) {
                    view.toast(bean.getErrMsg());
                    return;
                }
                view.showTripDetail(bean);
                // showTripDetail runs first, then showTrips, which never receives null because a
                // missing list becomes an empty one.
                view.showTrips(bean.getDataLst() != null ? bean.getDataLst() : new ArrayList<TripDataBean>());
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (view != null) {
                    view.showNetError(throwable.getMessage());
                }
            }
        });
    }
}
