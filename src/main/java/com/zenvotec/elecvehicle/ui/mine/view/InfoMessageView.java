/*
 * The information list screen gets the server reply together with the merged list, and ends its
 * refresh separately.
 */
package com.zenvotec.elecvehicle.ui.mine.view;

import com.zenvotec.commonvehicle.responsebean.GetInformationByCityAckBean;
import com.zenvotec.commonvehicle.responsebean.Information;
import com.yx.framework.common.BaseView;

import java.util.List;

public interface InfoMessageView extends BaseView {
    /** list is the screen's list with the new items merged in. */
    void onInformationLoaded(GetInformationByCityAckBean bean, List<Information> list);

    void finishRefresh();
}
