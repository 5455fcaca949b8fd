/*
 * Callbacks for a request: a completion signal and the acknowledgement bean.
 */
package com.zenvotec.elecvehicle.ui.login;

import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.yx.framework.common.BaseView;

public interface AckView extends BaseView {
    void onDone();
    void onAck(BaseAckBean ack);
}
