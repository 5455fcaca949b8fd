/*
 * Reads and saves the user's notification subscriptions. Both requests show a loading dialog, use
 * the stored user id (0 when none is saved) and report through SubscriptionQueryCallback or
 * SubscriptionSaveCallback. stop() cancels both requests, and onDestroy keeps the view.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.ui.mine.view.SubscriptionView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import app.util.PrefUtils;
import com.yx.framework.common.BasePresenter;

import org.json.JSONArray;

public class SubscriptionPresenter extends BasePresenter {
    SubscriptionView view;

    public SubscriptionPresenter(SubscriptionView subscriptionView) {
        this.view = subscriptionView;
    }

    @Override
    public void stop() {
        YXProtocolAPI.stopSubscripNotification();
        YXProtocolAPI.stopGetSubscripNotification();
    }

    @Override
    public void onDestroy() {
    }

    public void queryNotification() {
        this.view.showLoadingDialog("正在查询");
        YXProtocolAPI.getSubscripNotification(PrefUtils.getLong("userid", 0L), new SubscriptionQueryCallback(this));
    }

    /**
     * array is sent as given, with no check here on its contents.
     */
    public void saveNotification(JSONArray array) {
        this.view.showLoadingDialog("正在提交");
        YXProtocolAPI.subscripNotification(PrefUtils.getLong("userid", 0L), array, new SubscriptionSaveCallback(this));
    }
}
