/*
 * Two outcomes of a password-free switch change: the server accepted it or the switch is reset.
 */
package com.zenvotec.elecvehicle.ui.mine.view;

import com.yx.framework.common.BaseView;

public interface PwdSwitchView extends BaseView {
    /** The server took the new password-free setting. */
    void onSwitchToggled();

    /** It did not: show the setting as it was. */
    void refreshSwitch();
}
