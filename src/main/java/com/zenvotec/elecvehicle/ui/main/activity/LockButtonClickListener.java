/*
 * Debounced ButterKnife click handler that calls MainFragment.onBtnLockClicked on a tap. Repeat
 * taps that arrive together are collapsed into one call.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LockButtonClickListener extends DebouncingOnClickListener {
    
    final MainFragment_ViewBinding binding;
    final MainFragment fragment;

    LockButtonClickListener(MainFragment_ViewBinding binding, MainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onBtnLockClicked();
    }
}
