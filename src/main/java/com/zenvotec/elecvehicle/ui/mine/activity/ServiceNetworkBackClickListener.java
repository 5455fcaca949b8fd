/*
 * Debounced ButterKnife handler on the service network screen that forwards each accepted click to
 * activity.onButtonLeftClicked without passing the view.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceNetworkBackClickListener extends DebouncingOnClickListener {
    
    final ServiceNetworkActivity activity;
    
    final ServiceNetworkActivity_ViewBinding binding;
    
    ServiceNetworkBackClickListener(ServiceNetworkActivity_ViewBinding binding, ServiceNetworkActivity activity) {
        
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        
        activity.onButtonLeftClicked();
    }
}
