/*
 * Delivers a version-check result to the view: showVersionUpdate runs only for a non-null
 * VersionBean with rc 0, and anything else is dropped without feedback.
 */
package com.zenvotec.elecvehicle.ui.main.presenter;

import com.zenvotec.elecvehicle.model.VersionBean;

import io.reactivex.functions.Consumer;

class ResponseConsumer implements Consumer<VersionBean> {
    final MainPresenter presenter;

    ResponseConsumer(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(VersionBean versionBean) throws Exception {
        if (versionBean == null || versionBean.getRc() != 0) {
            return;
        }

        presenter.view.showVersionUpdate(versionBean);
    }
}
