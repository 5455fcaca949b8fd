/*
 * Sends user feedback through YXProtocolAPI.getOnlineFeedback with a FeedbackCallback that reads
 * this presenter's view field to report the result; the view is never cleared and stop() cancels
 * nothing.
 */
package com.zenvotec.elecvehicle.ui.mine.presenter;

import com.zenvotec.elecvehicle.ui.mine.view.FeedbackView;
import com.zenvotec.enterprisevehicle.api.YXProtocolAPI;
import com.yx.framework.common.BasePresenter;

public class FeedbackPresenter extends BasePresenter {
    FeedbackView view;

    public FeedbackPresenter(FeedbackView feedbackView) {
        this.view = feedbackView;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void stop() {
    }

    public void submitFeedback(long userId, String vehTypeCode, int problemType, String name, String contact, String content) {
        YXProtocolAPI.getOnlineFeedback(userId, vehTypeCode, problemType, name, contact, content, new FeedbackCallback(this));
    }
}
