/*
 * Told once a password has been saved.
 */
package com.zenvotec.elecvehicle.ui.mine.view;

import com.yx.framework.common.BaseView;

public interface PasswordView extends BaseView {
    void onPasswordSaved();
}
