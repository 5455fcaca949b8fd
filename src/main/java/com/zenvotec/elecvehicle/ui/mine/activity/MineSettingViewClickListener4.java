/*
 * Settings-screen click handler built on ButterKnife's DebouncingOnClickListener. Clicks that are
 * not suppressed reach activity.onViewClicked(View) along with the tapped view.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineSettingViewClickListener4 extends DebouncingOnClickListener {
    
    final MineSettingActivity activity;
    
    final MineSettingActivity_ViewBinding binding;
    
    MineSettingViewClickListener4(MineSettingActivity_ViewBinding binding, MineSettingActivity activity) {
        
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        
        activity.onViewClicked(view);
    }
}
