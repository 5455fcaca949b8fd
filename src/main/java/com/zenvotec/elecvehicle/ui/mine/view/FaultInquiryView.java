/*
 * The fault list is fed in two ways: paged loads add to it and a month query replaces it.
 */
package com.zenvotec.elecvehicle.ui.mine.view;

import com.zenvotec.enterprisevehicle.responsebean.FaultInquiryForm;
import com.yx.framework.common.BaseView;

import java.util.ArrayList;

public interface FaultInquiryView extends BaseView {
    /** One page of faults, added to the list. */
    void showFaultList(ArrayList<FaultInquiryForm> list);

    /** A whole month of faults, in place of the list. */
    void replaceFaultList(ArrayList<FaultInquiryForm> list);

    /** Takes the server's hasMore: load more only while it is true. */
    void setHasMore(boolean hasMore);

    /**
     * Ends the pull-to-refresh state once a load finishes.
     */
    void finishRefreshDelayed();
}
