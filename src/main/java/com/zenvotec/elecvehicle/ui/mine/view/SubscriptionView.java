/*
 * Callbacks through which the notification-switch screen gets its subscription settings and later
 * the acknowledgement of a saved change.
 */
package com.zenvotec.elecvehicle.ui.mine.view;

import com.zenvotec.enterprisevehicle.responsebean.BaseAckBean;
import com.zenvotec.enterprisevehicle.responsebean.SubscripNotificationBean;
import com.yx.framework.common.BaseView;

/**
 * 通知开关 (NoticeSettingActivity).
 */
public interface SubscriptionView extends BaseView {
    void onSubscriptionLoaded(SubscripNotificationBean bean);
    void onSettingSaved(BaseAckBean ack);
}
