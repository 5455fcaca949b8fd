/*
 * Handles the password-reset reply. Failure and a null ack both show the generic failure toast.
 * Any other ack is passed to onAck, and then the loading dialog is dismissed.
 */
package com.zenvotec.elecvehicle.ui.account;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class ResetPasswordCallback implements YXProtocolCallback<BaseAckBean> {
    final ResetPasswordPresenter presenter;

    ResetPasswordCallback(ResetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable throwable) {
        presenter.view.toast(R.string.result_fail);
        presenter.view.dismissLoadingDialog();
    }

    @Override
    public void onResponse(BaseAckBean ack) {
        if (null == ack) {
            presenter.view.toast(R.string.result_fail);
            return;
        }
        // The result code is not checked here; telling success from rejection is left to the view.
        presenter.view.onAck(ack);
        presenter.view.dismissLoadingDialog();
    }
}
