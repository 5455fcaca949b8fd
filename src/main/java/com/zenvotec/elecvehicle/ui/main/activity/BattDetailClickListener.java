/*
 * Debounced click handler for BattDetailActivity. It passes the tapped view on, so onViewClicked
 * can tell its bound views apart by the view it receives.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BattDetailClickListener extends DebouncingOnClickListener {

    final BattDetailActivity activity;
    final BattDetailActivity_ViewBinding binding;

    BattDetailClickListener(BattDetailActivity_ViewBinding binding, BattDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
