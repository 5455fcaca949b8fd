/*
 * Implements BaseView for activities: toasts go through ToastUtil, network errors become toasts,
 * and one LoadingDialog is made on first use and reused.
 */
package com.yx.framework.common;

import androidx.fragment.app.FragmentActivity;

import com.yx.framework.views.LoadingDialog;
import com.yx.framework.views.ToastUtil;

/**
 * Base of the screens that have a presenter. The subclass sets its own content view and makes its presenter,
 * before or after super.onCreate; on destroy the presenter from bindPresenter() is stopped and destroyed and
 * the loading dialog is closed.
 */
public abstract class BaseMVPActivity extends FragmentActivity implements BaseView {

    private LoadingDialog loadingDialog;

    /**
     * @return the screen's presenter, or null while it has none
     */
    protected abstract BasePresenter bindPresenter();

    @Override
    protected void onDestroy() {
        // Closing the dialog before super.onDestroy keeps it from outliving the activity's window.
        dismissLoadingDialog();
        // bindPresenter is called again here, so it must return the presenter already made, not a
        // new one, or the one in use is never stopped.
        BasePresenter presenter = bindPresenter();
        if (presenter != null) {
            presenter.stop();
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void toast(String msg) {
        new ToastUtil().show(this, msg);
    }

    @Override
    public void toast(int resId) {
        new ToastUtil().show(this, resId);
    }

    @Override
    public void showNetError(String msg) {
        toast(msg);
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Showing a dialog on a finishing activity can fail with a bad window token, so the call
        // is skipped.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // Because the dialog is reused, a second call only replaces its message.
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
