/*
 * Forwards a debounced click on the bound left view to the time-selection activity's
 * onLeftClickListener, with DebouncingOnClickListener filtering rapid repeat taps.
 */
package com.zenvotec.elecvehicle.ui.location.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TraceSelectTimeLeftClickListener extends DebouncingOnClickListener {
    final TraceSelectTimeActivity_ViewBinding binding;
    final TraceSelectTimeActivity activity;

    TraceSelectTimeLeftClickListener(TraceSelectTimeActivity_ViewBinding binding, TraceSelectTimeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onLeftClickListener();
    }
}
