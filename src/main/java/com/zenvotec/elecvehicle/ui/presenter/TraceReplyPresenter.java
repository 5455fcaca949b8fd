/*
 * Requests one page of history track points between start and end for the replay screen. On
 * success the loading dialog stays open, because the view continues paging and closes it itself.
 * Every failure path closes the dialog here. stop cancels the pending request.
 */
package com.zenvotec.elecvehicle.ui.presenter;

import com.zenvotec.elecvehicle.ui.trip.HistoryTracksView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetHistoryTracksBean;
import com.yx.framework.common.BasePresenter;

/**
 * Loads the track points of the replay, one page per call; the view asks for the next page and
 * closes the loading dialog after the last one.
 */
public class TraceReplyPresenter extends BasePresenter {
    private HistoryTracksView view;

    public TraceReplyPresenter(HistoryTracksView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void stop() {
        // The same stop call is used by TraceSelectPresenter.
        YXProtocolAPI.stopGetHistroyTrack();
    }

    public void loadHistoryTracks(long vid, String start, String end, int space, int limit) {
        // Must be called while the view is attached, because this line, unlike the callbacks, does
        // not check view.
        view.showLoadingDialog("正在查询");
        YXProtocolAPI.getHistroyTrack(vid, start, end, space, limit, new YXProtocolCallback<GetHistoryTracksBean>() {
            @Override
            public void onResponse(GetHistoryTracksBean bean) {
                if (view == null) {
                    return;
                }
                // A page counts as usable only with rc 0 and a non-null item list.
                if (bean != null && bean.getRc() == 0 && bean.getItemList() != null) {
                    view.showHistoryTracks(bean);
                    // The dialog is left open on purpose so the next page can follow under it.
                    return;
                }
                // Any unusable reply closes the dialog; a null reply closes it with no message.
                view.dismissLoadingDialog();
                if (bean != null) {
                    view.toast(bean.getErrMsg());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (view != null) {
                    view.dismissLoadingDialog();
                    // A network error closes the dialog and shows the throwable's message.
                    view.showNetError(throwable.getMessage());
                }
            }
        });
    }
}
