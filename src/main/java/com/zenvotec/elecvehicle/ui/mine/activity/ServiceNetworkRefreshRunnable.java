/*
 * A Runnable that, when run, calls b() and then h() on the service network screen's refreshLayout,
 * in that order.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

class ServiceNetworkRefreshRunnable implements Runnable {
    
    final ServiceNetworkActivity activity;
    
    ServiceNetworkRefreshRunnable(ServiceNetworkActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void run() {
        
        activity.refreshLayout.b();
        activity.refreshLayout.h();
    }
}
