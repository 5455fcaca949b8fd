/*
 * Debounced click handler bound to a settings-screen view. It forwards the clicked view unchanged
 * to activity.onViewClicked(View), the single entry point shared by the settings buttons.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineSettingViewClickListener3 extends DebouncingOnClickListener {
    
    final MineSettingActivity activity;
    
    final MineSettingActivity_ViewBinding binding;
    
    MineSettingViewClickListener3(MineSettingActivity_ViewBinding binding, MineSettingActivity activity) {
        
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        
        activity.onViewClicked(view);
    }
}
