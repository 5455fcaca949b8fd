/*
 * Handles a page of city information for InformationPresenter. It dismisses the loading dialog
 * first, adds each returned Information to the caller's list in place, then hands the response and
 * that same list to the view. A null response or a non-zero rc only shows a toast, and a failure
 * shows the network error and ends the refresh.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;
import com.zenvotec.commonvehicle.responsebean.GetInformationByCityAckBean;
import com.zenvotec.commonvehicle.responsebean.Information;
import com.zenvotec.elecvehicle.R;

import java.util.List;

class InformationCallback implements YXProtocolCallback<GetInformationByCityAckBean> {
    final InformationPresenter presenter;
    /**
     * True puts each item at index 0, so a response [a, b, c] lands as [c, b, a, ...] ahead of the
     * existing entries.
     */
    final boolean insertAtHead;
    /**
     * Owned by the caller and mutated here directly rather than through a copy.
     */
    final List items;

    InformationCallback(InformationPresenter informationPresenter, boolean insertAtHead, List items) {
        this.presenter = informationPresenter;
        this.insertAtHead = insertAtHead;
        this.items = items;
    }

    @Override
    public void onResponse(GetInformationByCityAckBean getInformationByCityAckBean) {
        this.presenter.view.dismissLoadingDialog();
        if (getInformationByCityAckBean == null) {
            this.presenter.view.toast(R.string.result_fail);
        } else if (getInformationByCityAckBean.getRc() == 0) {
            List dataLst = getInformationByCityAckBean.getDataLst();
            for (int i = 0; i < dataLst.size(); i++) {
                Information information = (Information) dataLst.get(i);
                if (this.insertAtHead) {
                    this.items.add(0, information);
                } else {
                    this.items.add(information);
                }
            }
            this.presenter.view.onInformationLoaded(getInformationByCityAckBean, this.items);
        } else {
            this.presenter.view.toast(getInformationByCityAckBean.getErrMsg());
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        this.presenter.view.showNetError(throwable.getMessage());
        this.presenter.view.dismissLoadingDialog();
        this.presenter.view.finishRefresh();
    }
}
