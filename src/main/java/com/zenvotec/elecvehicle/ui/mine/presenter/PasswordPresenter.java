/*
 * Sends a new control password for a user to the server and tells PasswordView when the server
 * accepted it. A loading dialog opens before the call and is closed on every outcome.
 * onPasswordSaved is called only for rc 0. A null answer, another rc or a failed call only shows a
 * message, so in those cases the password is not treated as saved.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.mine.view.PasswordView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.yx.framework.common.BasePresenter;

/**
 * 控车密码设置presenter
 */
public class PasswordPresenter extends BasePresenter {
    PasswordView view;

    public PasswordPresenter(PasswordView view) {
        this.view = view;
    }

    /**
     * 保存控车密码到服务器，成功后交给界面保存到本地
     */
    public void setControllerPwd(long userId, String password) {
        view.showLoadingDialog("正在提交");
        YXProtocolAPI.setControllerPassword(userId, password, new YXProtocolCallback<BaseAckBean>() {
            @Override
            public void onResponse(BaseAckBean bean) {
                view.dismissLoadingDialog();
                // The null check comes first so that getRc is never called on a missing answer.
                if (bean == null) {
                    view.toast(R.string.result_fail);
                } else if (bean.getRc() == 0) {
                    view.onPasswordSaved();
                } else {
                    view.toast(bean.getErrMsg());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                view.dismissLoadingDialog();
                view.showNetError(t.getMessage());
            }
        });
    }

    @Override
    public void stop() {
        // Cancels a pending password request; it does not clear the view.
        YXProtocolAPI.stopControllerPassword();
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
