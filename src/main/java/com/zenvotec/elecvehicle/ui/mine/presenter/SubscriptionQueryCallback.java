/*
 * Hands the subscription settings to the view when the query returns rc 0, after dismissing the
 * loading dialog.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.SubscripNotificationBean;

class SubscriptionQueryCallback implements YXProtocolCallback<SubscripNotificationBean> {
    final SubscriptionPresenter presenter;

    SubscriptionQueryCallback(SubscriptionPresenter subscriptionPresenter) {
        this.presenter = subscriptionPresenter;
    }

    @Override
    public void onResponse(SubscripNotificationBean subscripNotificationBean) {
        this.presenter.view.dismissLoadingDialog();
        // A null response shows the generic failure text, while a non-zero rc shows no message and
        // only closes the dialog.
        if (subscripNotificationBean == null) {
            this.presenter.view.toast(R.string.result_fail);
        } else if (subscripNotificationBean.getRc() == 0) {
            this.presenter.view.onSubscriptionLoaded(subscripNotificationBean);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // A failure shows the network error text before the dialog closes.
        this.presenter.view.showNetError(throwable.getMessage());
        this.presenter.view.dismissLoadingDialog();
    }
}
