/*
 * RxJava success handler for a DetailPresenter submit. It closes the loading dialog, then toasts a
 * generic failure for a null result, calls onSubmitSuccess when rc is 0, and otherwise toasts the
 * server's error message.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.R;
import com.yx.framework.common.BaseBean;

import io.reactivex.functions.Consumer;

class DetailActionConsumer implements Consumer<BaseBean> {
    final DetailPresenter presenter;

    DetailActionConsumer(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseBean baseBean) throws Exception {
        presenter.view.dismissLoadingDialog();
        if(baseBean == null) {
            presenter.view.toast(R.string.result_fail);
            return;
        }
        if (baseBean.getRc() == 0) {
            presenter.view.onSubmitSuccess();
        } else {
            presenter.view.toast(baseBean.getErrMsg());
        }
    }
}
