/*
 * Handles the registration reply. Failures and null acks show a generic failure toast. A real ack
 * goes to onRegisterAck, and then the loading dialog is dismissed.
 */
package com.zenvotec.elecvehicle.ui.account;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class RegisterCallback implements YXProtocolCallback<BaseAckBean> {
    final RegisterPresenter presenter;

    RegisterCallback(RegisterPresenter presenter) {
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
        // The view receives the ack before the dialog closes, whatever its result code; this
        // callback never inspects it.
        presenter.view.onRegisterAck(ack);
        presenter.view.dismissLoadingDialog();
    }
}
