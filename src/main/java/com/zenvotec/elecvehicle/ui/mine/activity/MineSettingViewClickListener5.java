/*
 * Debounced handler for one more settings view. It calls activity.onViewClicked(View) with the
 * clicked view, so the activity receives this view through the same method as its siblings.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineSettingViewClickListener5 extends DebouncingOnClickListener {
    
    final MineSettingActivity activity;
    
    final MineSettingActivity_ViewBinding binding;
    
    MineSettingViewClickListener5(MineSettingActivity_ViewBinding binding, MineSettingActivity activity) {
        
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        
        activity.onViewClicked(view);
    }
}
