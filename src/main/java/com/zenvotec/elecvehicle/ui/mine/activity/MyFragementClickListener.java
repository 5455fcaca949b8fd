/*
 * Debounced click handler for the mine fragment that calls its parameterless onViewClicked on each
 * accepted click, so the clicked view is not passed along.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragementClickListener extends DebouncingOnClickListener {
    
    final MyFragement fragment;
    
    final MyFragement_ViewBinding binding;
    
    MyFragementClickListener(MyFragement_ViewBinding binding, MyFragement fragment) {
        
        this.binding = binding;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View view) {
        
        fragment.onViewClicked();
    }
}
