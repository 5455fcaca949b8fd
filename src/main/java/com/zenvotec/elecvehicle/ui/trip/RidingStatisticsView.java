/*
 * Screen contract that receives a riding-statistics reply to display, beyond the BaseView members.
 */
package com.zenvotec.elecvehicle.ui.trip;

import com.zenvotec.enterprisevehicle.responsebean.GetRidingStatisticsAckBean;
import com.yx.framework.common.BaseView;

public interface RidingStatisticsView extends BaseView {
    void showRidingStatistics(GetRidingStatisticsAckBean detail);
}
