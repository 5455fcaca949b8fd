/*
 * Told once a feedback submission has gone through.
 */
package com.zenvotec.elecvehicle.ui.mine.view;

import com.yx.framework.common.BaseView;

public interface FeedbackView extends BaseView {
    void onFeedbackSubmitted();
}
