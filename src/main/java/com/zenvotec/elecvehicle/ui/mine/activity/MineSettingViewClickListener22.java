/*
 * Another debounced settings-screen click handler. Each accepted click passes its view to the same
 * activity.onViewClicked(View) used by the other settings handlers.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineSettingViewClickListener22 extends DebouncingOnClickListener {
    
    final MineSettingActivity activity;
    
    final MineSettingActivity_ViewBinding binding;
    
    MineSettingViewClickListener22(MineSettingActivity_ViewBinding binding, MineSettingActivity activity) {
        
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        
        activity.onViewClicked(view);
    }
}
