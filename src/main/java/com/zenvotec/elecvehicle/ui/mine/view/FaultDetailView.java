/*
 * Shows the detail reply for one fault.
 */
package com.zenvotec.elecvehicle.ui.mine.view;

import com.zenvotec.enterprisevehicle.responsebean.FaultDetailAckBean;
import com.yx.framework.common.BaseView;

public interface FaultDetailView extends BaseView {
    void showFaultDetail(FaultDetailAckBean bean);
}
