/*
 * Sends a debounced click to activity.btn_replay_click along with the clicked view.
 * DebouncingOnClickListener calls doClick, so a quick series of taps produces a single replay
 * call.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TraceReplyClickListener extends DebouncingOnClickListener {
    final TraceReplyActivity activity;
    final TraceReplyActivity_ViewBinding binding;

    TraceReplyClickListener(TraceReplyActivity_ViewBinding binding, TraceReplyActivity _activity) {
        this.activity = _activity;
        this.binding = binding;
    }

    @Override
    public void doClick(View view) {
        activity.btn_replay_click(view);
    }
}
