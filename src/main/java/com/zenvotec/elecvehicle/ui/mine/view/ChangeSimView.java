/*
 * The phone-number change screen: ChangeSimPresenter calls startCountdown once a code was sent and
 * onChangeSimResult with the submit reply.
 */
package com.zenvotec.elecvehicle.ui.mine.view;

import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.yx.framework.common.BaseView;

public interface ChangeSimView extends BaseView {
    /** The code was sent: count down before another may be asked for. */
    void startCountdown();

    /**
     * bean arrives whatever its rc; newPhone is the number that was submitted.
     */
    void onChangeSimResult(BaseAckBean bean, String newPhone);
}
