/*
 * Delivers a loaded vehicle configuration to the DetailPresenter view. Only a non-null bean with
 * rc 0 reaches onSettingLoaded; null or any other rc calls onResetSuccess instead. The loading
 * dialog closes last, after either branch.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.model.VehConfigBean;

import io.reactivex.functions.Consumer;

class DetailResultConsumer implements Consumer<VehConfigBean> {
    final DetailPresenter presenter;

    DetailResultConsumer(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(VehConfigBean vehConfigBean) throws Exception {
        if ((vehConfigBean != null) && (vehConfigBean.getRc() == 0)) {
            presenter.view.onSettingLoaded(vehConfigBean);
        } else {
            presenter.view.onResetSuccess();
        }
        presenter.view.dismissLoadingDialog();
    }
}
