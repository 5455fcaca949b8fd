/*
 * The alarm message list gets the page reply and the notices, and ends its refresh separately.
 */
package com.zenvotec.elecvehicle.ui.mine.view;

import com.zenvotec.elecvehicle.model.VehicleBean;
import com.zenvotec.enterprisevehicle.responsebean.GetPageNoticeBean;
import com.yx.framework.common.BaseView;

import java.util.List;

/**
 * 报警消息列表 (PageMessageActivity).
 */
public interface MessageView extends BaseView {
    /**
     * notices is passed beside the raw page reply, so the view has both.
     */
    void showNotices(GetPageNoticeBean bean, List<VehicleBean> notices);
    void finishRefresh();
}
