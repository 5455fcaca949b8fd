/*
 * Queries the track points of a chosen span and opens playback through showPlaybackTracks only
 * when rc is 0 and an item list is present; otherwise it toasts errMsg. No loading dialog is
 * shown. A null reply, or one arriving after onDestroy, is ignored.
 */
package com.zenvotec.elecvehicle.ui.presenter;

import com.zenvotec.elecvehicle.ui.trip.PlaybackTracksView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetHistoryTracksBean;
import com.yx.framework.common.BasePresenter;

/**
 * Checks that a time span holds track points before the replay opens.
 */
public class TraceSelectPresenter extends BasePresenter {
    private PlaybackTracksView view;

    public TraceSelectPresenter(PlaybackTracksView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void stop() {
        // Cancels the pending history-track query.
        YXProtocolAPI.stopGetHistroyTrack();
    }

    public void queryHistoryTracks(long vid, String start, String end, int space, int limit) {
        YXProtocolAPI.getHistroyTrack(vid, start, end, space, limit, new YXProtocolCallback<GetHistoryTracksBean>() {
            @Override
            public void onResponse(GetHistoryTracksBean bean) {
                // A null reply is ignored silently, so the user gets no message.
                if (bean == null || view == null) {
                    return;
                }
                // rc 0 with a null item list counts as a failure, and errMsg is toasted.
                if (bean.getRc() == 0 && bean.getItemList() != null) {
                    view.showPlaybackTracks(bean);
                } else {
                    view.toast(bean.getErrMsg());
                }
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
