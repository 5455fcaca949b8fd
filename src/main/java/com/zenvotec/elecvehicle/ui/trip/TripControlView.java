package com.zenvotec.elecvehicle.ui.trip;

import com.yx.framework.common.BaseView;

public interface TripControlView extends BaseView {
    void showStartLoading();
    void showStopLoading();
    void dismissLoading();
}
