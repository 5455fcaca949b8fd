/*
 * Debounced ButterKnife click handler for the SIM change screen that passes the tapped view to
 * activity.onViewClicked(View), so one activity method receives whichever bound view was clicked.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeSimViewClickListener extends DebouncingOnClickListener {
    
    final ChangeSimActivity activity;
    
    final ChangeSimActivity_ViewBinding binding;
    
    ChangeSimViewClickListener(ChangeSimActivity_ViewBinding binding, ChangeSimActivity activity) {
        
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        
        activity.onViewClicked(view);
    }
}
