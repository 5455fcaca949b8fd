/*
 * Passes level information to ScorePresenter's view. On rc 0 the data list goes to showLevelInfos,
 * and any other rc changes nothing. A failure shows the error message and then the level error
 * state.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.GetLevelInfosAckBean;

class LevelInfosCallback implements YXProtocolCallback<GetLevelInfosAckBean> {
    final ScorePresenter presenter;

    LevelInfosCallback(ScorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetLevelInfosAckBean bean) {
        if(bean.getRc() == 0) {
            presenter.view.showLevelInfos(bean.getDataLst());
        }
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.view.showNetError(t.getMessage());
        presenter.view.showLevelError();
    }
}
