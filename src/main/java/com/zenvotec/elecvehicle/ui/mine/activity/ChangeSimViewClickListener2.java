/*
 * Second debounced click handler for the SIM change screen. Like its sibling, it hands the clicked
 * view to activity.onViewClicked(View) for each accepted click.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeSimViewClickListener2 extends DebouncingOnClickListener {
    
    final ChangeSimActivity activity;
    
    final ChangeSimActivity_ViewBinding binding;
    
    ChangeSimViewClickListener2(ChangeSimActivity_ViewBinding binding, ChangeSimActivity activity) {
        
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        
        activity.onViewClicked(view);
    }
}
