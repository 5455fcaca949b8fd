/*
 * Reports the result of saving notification subscriptions, dismissing the dialog in every outcome.
 * rc 0 calls onSettingSaved with the ack, a null ack shows the generic failure text and other
 * codes show the server's message.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class SubscriptionSaveCallback implements YXProtocolCallback<BaseAckBean> {
    final SubscriptionPresenter presenter;

    SubscriptionSaveCallback(SubscriptionPresenter subscriptionPresenter) {
        this.presenter = subscriptionPresenter;
    }

    @Override
    public void onFailure(Throwable throwable) {
        // The failure display matches the one the query callback uses.
        this.presenter.view.showNetError(throwable.getMessage());
        this.presenter.view.dismissLoadingDialog();
    }

    @Override
    public void onResponse(BaseAckBean baseAckBean) {
        this.presenter.view.dismissLoadingDialog();
        if (baseAckBean == null) {
            this.presenter.view.toast(R.string.result_fail);
        } else if (baseAckBean.getRc() == 0) {
            this.presenter.view.onSettingSaved(baseAckBean);
        } else {
            this.presenter.view.toast(baseAckBean.getErrMsg());
        }
    }
}
