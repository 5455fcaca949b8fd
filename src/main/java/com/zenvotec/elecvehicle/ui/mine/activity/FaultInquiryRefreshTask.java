/*
 * Runnable that, when run, calls b() and then h() on the owning FaultInquiryActivity's
 * mRefreshLayout, in that order.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

class FaultInquiryRefreshTask implements Runnable{

    final FaultInquiryActivity outerActivity;
    FaultInquiryRefreshTask(FaultInquiryActivity activity){
        outerActivity=activity;
    }
    @Override
    public void run() {
        outerActivity.mRefreshLayout.b();
        outerActivity.mRefreshLayout.h();
    }
}
