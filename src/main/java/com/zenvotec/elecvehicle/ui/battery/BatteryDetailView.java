/*
 * Callbacks a battery detail screen implements: one receives the battery detail reply, the other
 * the list of mileage forms.
 */
package com.zenvotec.elecvehicle.ui.battery;

import com.zenvotec.enterprisevehicle.responsebean.BattMileForm;
import com.zenvotec.enterprisevehicle.responsebean.GetBattDetailAckBean;
import com.yx.framework.common.BaseView;

import java.util.ArrayList;

public interface BatteryDetailView extends BaseView {
    void showBatteryDetail(GetBattDetailAckBean battDetail);
    void showMileageForms(ArrayList<BattMileForm> mileageForms);
}
