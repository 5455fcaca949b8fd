/*
 * Scroll listener on the service network list that lets the relaSearch row accept clicks only
 * while the list is idle.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.widget.AbsListView;

class ServiceNetworkScrollListener implements AbsListView.OnScrollListener {
    
    final ServiceNetworkActivity activity;
    
    ServiceNetworkScrollListener(ServiceNetworkActivity activity) {
        
        this.activity = activity;
    }
    
    /**
     * Scroll positions are not needed, so onScroll does nothing.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        
    }
    
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        
        // Touch scrolling and flinging both make relaSearch non-clickable, and SCROLL_STATE_IDLE
        // makes it clickable again. Any other state value leaves the flag unchanged.
        switch (scrollState) {
            
            // 滚动停止
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                
                activity.relaSearch.setClickable(true);
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                
                activity.relaSearch.setClickable(false);
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                
                activity.relaSearch.setClickable(false);
                break;
            
        };
    }
}
