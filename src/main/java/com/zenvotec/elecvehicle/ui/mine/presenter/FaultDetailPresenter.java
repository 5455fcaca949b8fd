/*
 * Fetches one fault by id and shows it on FaultDetailView. A loading dialog opens before the
 * request and is closed on every outcome. A null answer shows the generic failure text, rc 0 shows
 * the detail, any other rc shows the server's message, and a failed call shows a network error.
 * stop cancels the request and onDestroy drops the view.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.mine.view.FaultDetailView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.FaultDetailAckBean;
import com.yx.framework.common.BasePresenter;

/**
 * 故障详情presenter
 */
public class FaultDetailPresenter extends BasePresenter {
    FaultDetailView view;

    public FaultDetailPresenter(FaultDetailView view) {
        this.view = view;
    }

    public void getFaultDetail(String faultId) {
        view.showLoadingDialog("正在加载");
        YXProtocolAPI.getFaultDetail(faultId, new YXProtocolCallback<FaultDetailAckBean>() {
            @Override
            public void onResponse(FaultDetailAckBean bean) {
                view.dismissLoadingDialog();
                // The null check comes first so that getRc is never called on a missing answer.
                if (bean == null) {
                    view.toast(R.string.result_fail);
                } else if (bean.getRc() == 0) {
                    view.showFaultDetail(bean);
                } else {
                    view.toast(bean.getErrMsg());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                view.dismissLoadingDialog();
                // The dialog is closed before the error is shown, as in the success path.
                view.showNetError(t.getMessage());
            }
        });
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopGetFaultDetail();
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
