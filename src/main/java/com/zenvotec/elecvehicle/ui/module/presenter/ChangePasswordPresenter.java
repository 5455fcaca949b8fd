/*
 * Sends the current user's old and new login password through YXProtocolAPI and reports back to
 * ChangePasswordView. The user id is read from PrefUtils "userid", with 0 when it is absent. A
 * loading dialog opens before the request and is dismissed on every outcome. stop cancels the
 * pending request and onDestroy drops the view.
 */
package com.zenvotec.elecvehicle.ui.module.presenter;

import app.util.PrefUtils;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.mine.view.ChangePasswordView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.yx.framework.common.BasePresenter;

/**
 * 修改登录密码presenter
 */
public class ChangePasswordPresenter extends BasePresenter {
    /**
     * Set to null in onDestroy.
     */
    ChangePasswordView view;

    public ChangePasswordPresenter(ChangePasswordView view) {
        this.view = view;
    }

    /**
     * 修改当前用户的登录密码. On success the stored "password" becomes the new one, as the requests
     * that send it (deleting a vehicle) need.
     */
    public void changePassword(String oldPassword, final String newPassword) {
        // Every callback path below dismisses this dialog first.
        view.showLoadingDialog("正在提交");
        YXProtocolAPI.changePassword(PrefUtils.getLong("userid", 0L), oldPassword, newPassword,
                new YXProtocolCallback<BaseAckBean>() {
                    @Override
                    public void onResponse(BaseAckBean bean) {
                        view.dismissLoadingDialog();
                        // A null reply shows a generic failure, and the view gets no result.
                        if (bean == null) {
                            view.toast(R.string.result_fail);
                            return;
                        }
                        // Only rc 0 replaces the stored password; any other rc is still handed to
                        // the view, which reads it from the reply.
                        if (bean.getRc() == 0) {
                            // newPassword is final so this callback can store it after the reply
                            // arrives.
                            PrefUtils.putString("password", newPassword);
                        }
                        view.onChangePasswordResult(bean);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        view.dismissLoadingDialog();
                        // Transport or parse errors show the throwable's message.
                        view.showNetError(t.getMessage());
                    }
                });
    }

    @Override
    public void stop() {
        // Cancels only the change-password request.
        YXProtocolAPI.stopChangePassword();
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
