/*
 * Gets the profile reply, a separate callback when that reply reports the account was signed in
 * elsewhere, and a request to reload vehicles.
 */
package com.zenvotec.elecvehicle.ui.mine.view;

import com.zenvotec.enterprisevehicle.responsebean.GetPersonInfoAckBean;
import com.yx.framework.common.BaseView;

/**
 * 我的页面 (MyFragement): profile and vehicle list loaded by VehiclePresenter.
 */
public interface PersonInfoView extends BaseView {
    void onPersonInfoLoaded(GetPersonInfoAckBean bean);
    void onAccountKicked(GetPersonInfoAckBean bean);
    void reloadVehicles();
}
