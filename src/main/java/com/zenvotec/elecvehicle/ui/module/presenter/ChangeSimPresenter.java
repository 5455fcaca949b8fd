/*
 * A two-step phone-number change. sendCode asks the server to text a code to the number and starts
 * the view's countdown on rc 0. changePhone then submits the new number, the old number and the
 * code, and hands the reply to the view together with the new number. Both calls show a loading
 * dialog that is dismissed on every outcome. stop cancels both requests and onDestroy drops the
 * view.
 */
package com.zenvotec.elecvehicle.ui.module.presenter;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.ui.mine.view.ChangeSimView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.zenvotec.enterprisevehicle.api.YXProtocolCallback;
import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.yx.framework.common.BasePresenter;

/**
 * 更换手机号presenter: the code goes to the new number, then the old number, the new one and the
 * code are submitted.
 */
public class ChangeSimPresenter extends BasePresenter {
    /**
     * Set to null in onDestroy.
     */
    ChangeSimView view;

    public ChangeSimPresenter(ChangeSimView view) {
        this.view = view;
    }

    /**
     * 发送验证码，type为短信类型(2 更换手机号)
     */
    public void sendCode(String mobile, byte type) {
        view.showLoadingDialog("正在发送");
        YXProtocolAPI.sendSms(mobile, type, new YXProtocolCallback<BaseAckBean>() {
            @Override
            public void onResponse(BaseAckBean bean) {
                view.dismissLoadingDialog();
                // A null reply shows a generic failure and no countdown starts.
                if (bean == null) {
                    view.toast(R.string.result_fail);
                } else if (bean.getRc() == 0) {
                    view.startCountdown();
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

    /**
     * 更换手机号
     */
    public void changePhone(final String newPhone, String oldPhone, String code) {
        view.showLoadingDialog("正在提交");
        YXProtocolAPI.changeSim(newPhone, oldPhone, code, new YXProtocolCallback<BaseAckBean>() {
            @Override
            public void onResponse(BaseAckBean bean) {
                view.dismissLoadingDialog();
                if (bean == null) {
                    view.toast(R.string.result_fail);
                } else {
                    // Every non-null reply goes on whatever its rc. newPhone is final so the view
                    // learns which number was submitted.
                    view.onChangeSimResult(bean, newPhone);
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
        // Both requests are cancelled, even if only one is pending.
        YXProtocolAPI.stopSendSms();
        YXProtocolAPI.stopChangeSim();
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
