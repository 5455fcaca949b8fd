/*
 * Handles a page of break-rule records for BreakRulePresenter. On rc 0 the list goes to
 * showBreakRules, and the has-more flag is updated only when refresh is false. A null reply or
 * nonzero rc just closes the loading dialog; a failure also shows the error and ends the refresh
 * after a delay.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;
import com.zenvotec.commonvehicle.responsebean.GetBreakRulesAckBean;

class BreakRulesCallback implements YXProtocolCallback<GetBreakRulesAckBean> {
    final BreakRulePresenter presenter;
    final boolean refresh;

    BreakRulesCallback(BreakRulePresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(GetBreakRulesAckBean bean) {
        presenter.view.dismissLoadingDialog();
        if (bean == null) {
            return;
        }
        if (bean.rc == 0) {
            if (!refresh) {
                presenter.view.setHasMore(bean.isHasMore());
            }
            presenter.view.showBreakRules(bean.getDataLst());
        }
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.view.showNetError(t.getMessage());
        presenter.view.dismissLoadingDialog();
        presenter.view.finishRefreshDelayed();
    }
}
