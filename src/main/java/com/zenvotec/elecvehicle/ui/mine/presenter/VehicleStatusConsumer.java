/*
 * Success handler for VehicleEditPresenter.changeVehicleStatus. It carries that request's type,
 * key and extra so the view learns which key changed. The loading dialog closes first; a null
 * result toasts a generic failure, and a nonzero rc toasts the server message.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.R;
import com.yx.framework.common.BaseBean;

import io.reactivex.functions.Consumer;

class VehicleStatusConsumer implements Consumer<BaseBean> {
    final VehicleEditPresenter presenter;
    final int type;
    /**
     * Passed back unchanged to the success callbacks; extra is used only by the type 4 callback.
     */
    final String key;
    final String extra;

    VehicleStatusConsumer(VehicleEditPresenter presenter, int type, String key,
                          String extra) {
        this.presenter = presenter;
        this.type = type;
        this.key = key;
        this.extra = extra;
    }

    @Override
    public void accept(BaseBean bean) throws Exception {
        presenter.view.dismissLoadingDialog();
        if(bean == null) {
            presenter.view.toast(R.string.result_fail);
            return;
        }
        if(bean.getRc() == 0) {
            // type is the one passed to changeVehicleStatus: 2 reports a delete, 1 a block, 4 an
            // unblock with extra; any other type succeeds silently.
            if (type == 2) {
                presenter.view.onShareDeleteSuccess(key);
            } else if(type == 1) {
                presenter.view.onShareBlockSuccess(key);
            } else if(type == 4) {
                presenter.view.onShareOpenSuccess(key, extra);
            }
        } else{
            presenter.view.toast(bean.getErrMsg());
        }
    }
}
