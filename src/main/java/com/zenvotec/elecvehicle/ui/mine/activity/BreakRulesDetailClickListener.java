/*
 * Debounced click handler holding a binding and an activity; each click that
 * DebouncingOnClickListener lets through goes to the activity's no-argument onViewClicked,
 * whichever view was clicked.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BreakRulesDetailClickListener extends DebouncingOnClickListener {
    final BreakRulesDetailActivity_ViewBinding binding;
    final BreakRulesDetailActivity activity;

    BreakRulesDetailClickListener(BreakRulesDetailActivity_ViewBinding binding, BreakRulesDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked();
    }
}
