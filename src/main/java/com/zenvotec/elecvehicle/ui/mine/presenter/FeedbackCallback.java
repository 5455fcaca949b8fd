/*
 * Reports the outcome of an online feedback submission to FeedbackPresenter's view. A failure or a
 * null response shows the generic failure text, rc 0 shows a success toast and calls
 * onFeedbackSubmitted, and any other rc shows the server's error message.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;

class FeedbackCallback implements YXProtocolCallback<BaseAckBean> {
    final FeedbackPresenter presenter;

    FeedbackCallback(FeedbackPresenter feedbackPresenter) {
        this.presenter = feedbackPresenter;
    }

    @Override
    public void onFailure(Throwable throwable) {
        this.presenter.view.toast(R.string.result_fail);
        this.presenter.view.dismissLoadingDialog();
    }

    @Override
    public void onResponse(BaseAckBean baseAckBean) {
        if (baseAckBean == null) {
            this.presenter.view.toast(R.string.result_fail);
        } else if (baseAckBean.getRc() == 0) {
            this.presenter.view.toast("提交成功");
            this.presenter.view.onFeedbackSubmitted();
        } else {
            this.presenter.view.toast(baseAckBean.getErrMsg());
        }
    }
}
