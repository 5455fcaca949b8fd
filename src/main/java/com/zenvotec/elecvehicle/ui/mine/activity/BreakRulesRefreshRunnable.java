/*
 * A Runnable that, when run, calls b() and then h() on the violation screen's mRefreshLayout, in
 * that order; it holds only the activity reference.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

class BreakRulesRefreshRunnable implements Runnable {
    
    final BreakRulesInquiryActivity activity;
    
    BreakRulesRefreshRunnable(BreakRulesInquiryActivity activity) {
        
        this.activity = activity;
    }
    
    @Override
    public void run() {
        
        activity.mRefreshLayout.b();
        activity.mRefreshLayout.h();
    }
}
