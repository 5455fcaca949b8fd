/*
 * Sends a debounced click on the start-time control to onStartTimeClickListener of the trace time
 * selection screen. DebouncingOnClickListener calls doClick, so a burst of taps produces a single
 * call.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TraceSelectStartTimeListener extends DebouncingOnClickListener {
    final TraceSelectTimeActivity_ViewBinding binding;
    final TraceSelectTimeActivity activity;

    TraceSelectStartTimeListener(TraceSelectTimeActivity_ViewBinding _binding, TraceSelectTimeActivity _activity) {
        this.binding = _binding;
        this.activity = _activity;
    }


    @Override
    public void doClick(View view) {
        activity.onStartTimeClickListener();
    }
}
