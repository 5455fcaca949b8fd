/*
 * Handles a reloaded break-rule list for BreakRulePresenter. The loading dialog closes first, and
 * only a non-null reply with rc 0 replaces the shown records. Unlike BreakRulesCallback, it leaves
 * the has-more flag alone and does not end the refresh on failure.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.commonvehicle.api.YXProtocolCallback;
import com.zenvotec.commonvehicle.responsebean.GetBreakRulesAckBean;

class BreakRulesRefreshCallback implements YXProtocolCallback<GetBreakRulesAckBean> {
    final BreakRulePresenter presenter;

    BreakRulesRefreshCallback(BreakRulePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(GetBreakRulesAckBean bean) {
        presenter.view.dismissLoadingDialog();
        if (bean == null) {
            return;
        }
        if (bean.rc == 0) {
            presenter.view.replaceBreakRules(bean.getDataLst());
        }
    }

    @Override
    public void onFailure(Throwable t) {
        presenter.view.showNetError(t.getMessage());
        presenter.view.dismissLoadingDialog();
    }

}
