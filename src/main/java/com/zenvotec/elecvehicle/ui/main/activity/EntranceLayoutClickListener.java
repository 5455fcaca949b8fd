/*
 * Debounced ButterKnife click handler that forwards a tap to MainFragment.onLayoutEndrenceClicked.
 * The binding reference is kept, but doClick reads only the fragment.
 */
package com.zenvotec.elecvehicle.ui.main.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EntranceLayoutClickListener extends DebouncingOnClickListener {
    
    final MainFragment_ViewBinding binding;
    final MainFragment fragment;

    EntranceLayoutClickListener(MainFragment_ViewBinding binding, MainFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onLayoutEndrenceClicked();
    }
}
