/*
 * Screen contract that receives a track reply to replay, using the same GetHistoryTracksBean as
 * the history view.
 */
package com.zenvotec.elecvehicle.ui.trip;

import com.zenvotec.enterprisevehicle.responsebean.GetHistoryTracksBean;
import com.yx.framework.common.BaseView;

public interface PlaybackTracksView extends BaseView {
    void showPlaybackTracks(GetHistoryTracksBean tracksBean);
}
