/*
 * Implements the refresh library's b_2 callback for the service network screen. When a(j) is
 * invoked, it advances activity.pageIndex by one and calls loadNetworks.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;

class ServiceNetworkRefreshListener implements b_2 {
    
    final ServiceNetworkActivity activity;
    
    ServiceNetworkRefreshListener(ServiceNetworkActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void a(@NonNull j refreshlayout) {
        
        // The index is bumped before loading, so loadNetworks sees the next page number, for
        // example 1 after 0.
        activity.pageIndex++;
        activity.loadNetworks();
    }
}
