/*
 * Implemented by BaseMVPActivity and BaseMVPFragment, both of which show showNetError as a toast.
 */
package com.yx.framework.common;

/**
 * What every presenter may ask of its screen.
 */
public interface BaseView {

    void toast(String msg);

    void toast(int resId);

    void showNetError(String msg);

    void showLoadingDialog(String msg);

    void dismissLoadingDialog();
}
