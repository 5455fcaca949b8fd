/*
 * Passes a vehicle-condition reply to the view: a null reply or a nonzero rc calls showError, and
 * otherwise showCondition receives the whole bean.
 */
package com.zenvotec.elecvehicle.ui.main.presenter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetVehConditionAckBean;

class VehConditionCallback implements YXProtocolCallback<GetVehConditionAckBean> {
    final MainPresenter presenter;

    VehConditionCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetVehConditionAckBean getVehConditionAckBean) {
        if (getVehConditionAckBean == null || getVehConditionAckBean.getRc() != 0) {
            presenter.view.showError();
        } else {
            presenter.view.showCondition(getVehConditionAckBean);
        }
    }

    /**
     * Transport failures are ignored, so the view keeps its current state; unlike an rc error,
     * showError is not called.
     */
    @Override
    public void onFailure(Throwable e) {
    }
}
