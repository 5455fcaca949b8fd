/*
 * Last of the debounced settings click handlers. Like the others, it hands the tapped view to
 * activity.onViewClicked(View) on each accepted click.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineSettingViewClickListener7 extends DebouncingOnClickListener {
    
    final MineSettingActivity activity;
    
    final MineSettingActivity_ViewBinding binding;
    
    MineSettingViewClickListener7(MineSettingActivity_ViewBinding binding, MineSettingActivity activity) {
        
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        
        activity.onViewClicked(view);
    }
}
