/*
 * Fragment version of the same BaseView behaviour; every UI call first checks that the fragment
 * still has an activity.
 */
package com.yx.framework.common;

import androidx.fragment.app.Fragment;

import com.yx.framework.views.LoadingDialog;
import com.yx.framework.views.ToastUtil;

/**
 * Base of the tab pages that have a presenter. The subclass inflates its own view; on destroy the presenter
 * from bindPresenter() is stopped and destroyed and the loading dialog is closed.
 */
public abstract class BaseMVPFragment extends Fragment implements BaseView {

    private LoadingDialog loadingDialog;

    /**
     * @return the page's presenter, or null while it has none
     */
    protected abstract BasePresenter bindPresenter();

    @Override
    public void onDestroy() {
        dismissLoadingDialog();
        // bindPresenter must hand back the existing presenter, so that the one in use is the one
        // stopped and destroyed.
        BasePresenter presenter = bindPresenter();
        if (presenter != null) {
            presenter.stop();
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void toast(String msg) {
        // getActivity is null once the fragment is detached, so the toast is dropped rather than
        // failing.
        if (getActivity() != null) {
            new ToastUtil().show(getActivity(), msg);
        }
    }

    @Override
    public void toast(int resId) {
        if (getActivity() != null) {
            new ToastUtil().show(getActivity(), resId);
        }
    }

    @Override
    public void showNetError(String msg) {
        toast(msg);
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Skips when detached or when the host is finishing, since the dialog needs a live window.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            // The dialog is tied to the activity present at first use and reused after that.
            loadingDialog = new LoadingDialog(getActivity());
        }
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
