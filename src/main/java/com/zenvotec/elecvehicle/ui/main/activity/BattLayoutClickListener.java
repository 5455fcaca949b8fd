/*
 * Debounced ButterKnife click handler that forwards a tap to MainFragment.onLayoutBattClicked. The
 * clicked view and the stored binding are not passed on.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BattLayoutClickListener extends DebouncingOnClickListener {
    
    final MainFragment_ViewBinding binding;
    final MainFragment fragment;

    BattLayoutClickListener(MainFragment_ViewBinding binding, MainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onLayoutBattClicked();
    }
}
