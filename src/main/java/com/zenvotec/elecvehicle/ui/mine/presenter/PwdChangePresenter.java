/*
 * Asks the server to turn password-free vehicle control on or off for a user, and keeps
 * PwdSwitchView in line with the answer. A loading dialog opens first and is closed on every
 * outcome. Only rc 0 calls onSwitchToggled. A null answer, a nonzero rc and a network failure each
 * show a message and then call refreshSwitch, so the view can redraw the switch from the state it
 * keeps.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.mine.view.PwdSwitchView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.yx.framework.common.BasePresenter;

/**
 * 免密控车开关presenter
 */
public class PwdChangePresenter extends BasePresenter {
    PwdSwitchView view;

    public PwdChangePresenter(PwdSwitchView view) {
        this.view = view;
    }

    /**
     * 设置是否免密控车：withoutPassword 1 免密，0 需要密码
     */
    public void setWithoutPassword(long userId, byte withoutPassword) {
        view.showLoadingDialog("正在提交");
        YXProtocolAPI.setIsWithoutPassword(userId, withoutPassword, new YXProtocolCallback<BaseAckBean>() {
            @Override
            public void onResponse(BaseAckBean bean) {
                view.dismissLoadingDialog();
                if (bean == null) {
                    view.toast(R.string.result_fail);
                    // All three failure paths end in refreshSwitch after their message, while the
                    // success path never calls it.
                    view.refreshSwitch();
                } else if (bean.getRc() == 0) {
                    view.onSwitchToggled();
                } else {
                    view.toast(bean.getErrMsg());
                    view.refreshSwitch();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                view.dismissLoadingDialog();
                view.showNetError(t.getMessage());
                view.refreshSwitch();
            }
        });
    }

    @Override
    public void stop() {
        // Cancels a pending switch request; no refreshSwitch follows from stopping.
        YXProtocolAPI.stopIsWithoutPassword();
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
