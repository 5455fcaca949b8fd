/*
 * Debounced ButterKnife click handler on the service network screen that calls the activity's
 * parameterless onViewClicked for each accepted click.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServiceNetworkClickListener extends DebouncingOnClickListener {
    
    final ServiceNetworkActivity activity;
    
    final ServiceNetworkActivity_ViewBinding binding;
    
    ServiceNetworkClickListener(ServiceNetworkActivity_ViewBinding binding, ServiceNetworkActivity activity) {
        
        this.binding = binding;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        
        activity.onViewClicked();
    }
}
