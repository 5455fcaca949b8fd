/*
 * Screen contract that shows either a HomeAlarmBean detail or a no-data state.
 */
package com.zenvotec.elecvehicle.ui.trip;

import com.zenvotec.elecvehicle.model.HomeAlarmBean;
import com.yx.framework.common.BaseView;

public interface VehicleView extends BaseView {
    void showDetail(HomeAlarmBean bean);
    void showNoData();
}
