/*
 * Sends one shared-user request through ShareUserApi and reports the outcome to VehicleShareView.
 * The subscription is kept in a CompositeDisposable that stop clears. The success lambda closes
 * the loading dialog, calls saveResult only when rc is 0, and otherwise shows a message. The error
 * lambda shows a network error and closes the dialog.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.R;
import com.zenvotec.elecvehicle.data.ShareUserApi;
import com.zenvotec.elecvehicle.ui.mine.view.VehicleShareView;
import com.yx.framework.common.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 车辆共享presenter: adds a shared user (operType 0) or changes one (3).
 */
public class VehicleSharePresenter extends BasePresenter {
    VehicleShareView view;
    private final CompositeDisposable requests = new CompositeDisposable();

    public VehicleSharePresenter(VehicleShareView view) {
        this.view = view;
    }

    @Override
    public void stop() {
        requests.clear();
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    /**
     * A right of -1 or an empty name leaves that value as it is on the server; expireDate "" is
     * long-term.
     */
    public void submitShare(int operType, long vid, int controlRight, int traceRight, int realLocRight,
                            String name, String mobile, String expireDate) {
        // The dialog opened here is closed in both the success lambda and the error lambda.
        view.showLoadingDialog("正在提交");
        requests.add(ShareUserApi.getInstance().shareUser(operType, vid, controlRight, traceRight, realLocRight,
                name, mobile, expireDate).subscribe(bean -> {
            view.dismissLoadingDialog();
            // The null check comes first so that getRc is never called on a missing answer; in
            // that case the generic failure string is shown.
            if (bean == null) {
                view.toast(R.string.result_fail);
            } else if (bean.getRc() == 0) {
                view.saveResult();
            } else {
                view.toast(bean.getErrMsg());
            }
        }, throwable -> {
            view.showNetError(throwable.getMessage());
            view.dismissLoadingDialog();
        }));
    }
}
