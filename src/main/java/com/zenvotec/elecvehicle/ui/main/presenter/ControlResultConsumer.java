/*
 * Applies a vehicle control result to the view. On rc 0 it sets the status for the type and value
 * codes captured at construction. On any other code it toasts errMsg. The loading dialog is
 * dismissed in every case, null included.
 */
package com.zenvotec.elecvehicle.ui.main.presenter;

import com.yx.framework.common.BaseBean;

import io.reactivex.functions.Consumer;

class ControlResultConsumer implements Consumer<BaseBean> {
    final MainPresenter presenter;
    final int typeCode;
    final int valueCode;

    ControlResultConsumer(MainPresenter presenter, int typeCode, int valueCode) {
        this.presenter = presenter;
        this.typeCode = typeCode;
        this.valueCode = valueCode;
    }

    @Override
    public void accept(BaseBean baseBean) throws Exception {
        if (baseBean != null && baseBean.getRc() == 0) {
            // Both codes are narrowed to byte, so only values in -128..127 pass unchanged; for
            // example, 300 becomes 44.
            presenter.view.setStatus((byte) typeCode, (byte) valueCode);
        } else if (baseBean != null) {
            presenter.view.toast(baseBean.getErrMsg());
        }
        presenter.view.dismissLoadingDialog();
    }
}
