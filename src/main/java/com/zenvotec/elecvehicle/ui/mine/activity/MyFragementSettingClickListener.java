/*
 * Debounced ButterKnife click handler on the mine fragment that calls the fragment's setting() for
 * each accepted click, without passing the clicked view.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragementSettingClickListener extends DebouncingOnClickListener {
    
    final MyFragement fragment;
    
    final MyFragement_ViewBinding binding;
    
    MyFragementSettingClickListener(MyFragement_ViewBinding binding, MyFragement fragment) {
        
        this.binding = binding;
        this.fragment = fragment;
    }
    
    @Override
    public void doClick(View view) {
        
        fragment.setting();
    }
}
