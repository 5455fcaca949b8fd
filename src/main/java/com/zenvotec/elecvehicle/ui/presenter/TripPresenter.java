/*
 * Presenter for the trip view. It starts last-position and history-track requests through
 * YXProtocolAPI, and the callbacks report back through the package-visible view field. stop
 * cancels both kinds of request, and onDestroy drops the view reference.
 */
package com.zenvotec.elecvehicle.ui.presenter;

import com.zenvotec.elecvehicle.ui.trip.PointListView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

import app.util.PrefUtils;

public class TripPresenter extends BasePresenter {
    PointListView view;

    public TripPresenter(PointListView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
        System.gc();
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopGetLastPos();
        YXProtocolAPI.stopGetHistroyTrack();
    }

    public void loadLastPos() {
        // The vehicle id comes from the stored vid, which is 0 when none has been set.
        YXProtocolAPI.getLastPos(PrefUtils.getLong("vid", 0L), new LastPosCallback(this));
    }

    public void loadHistoryTracks(long vid, String begin,
            String end, int space, int limit) {
        YXProtocolAPI.getHistroyTrack(vid, begin, end, space, limit, new HistoryTracksCallback(this));
    }
}
