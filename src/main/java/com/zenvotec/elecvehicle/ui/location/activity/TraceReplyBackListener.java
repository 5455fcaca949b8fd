/*
 * Closes the trace replay screen when ViewClickHandler reports a back click, by calling finish on
 * the activity passed to the constructor.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;

import com.yx.framework.views.ViewClickHandler;

class TraceReplyBackListener extends ViewClickHandler {
    final TraceReplyActivity activity;

    TraceReplyBackListener(TraceReplyActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public void onBackClick(View view) {
        activity.finish();
    }
}
