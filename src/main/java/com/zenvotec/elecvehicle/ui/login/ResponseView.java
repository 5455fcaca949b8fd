/*
 * Callbacks delivering an acknowledgement bean, one for a general result and one for registration.
 */
package com.zenvotec.elecvehicle.ui.login;

import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.yx.framework.common.BaseView;

public interface ResponseView extends BaseView {
    void onAckResult(BaseAckBean ack);
    void onRegisterAck(BaseAckBean ack);
}
