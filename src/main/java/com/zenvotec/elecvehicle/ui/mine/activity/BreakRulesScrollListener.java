/*
 * Keeps the activity's mButtonRight unclickable while the list is being dragged or flung, and
 * makes it clickable again once scrolling settles.
 */
package com.zenvotec.elecvehicle.ui.mine.activity;

import android.widget.AbsListView;

class BreakRulesScrollListener implements AbsListView.OnScrollListener{
    final BreakRulesInquiryActivity activity;

    BreakRulesScrollListener(BreakRulesInquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the three AbsListView scroll-state constants change clickability; any other value
        // falls to default and leaves the button as it was.
        switch (scrollState) {
            // SCROLL_STATE_FLING表示滚动一段时间后松开手指
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                // Fling and touch scroll both disable the button, so it stays off for the whole
                // scroll, not just while a finger is down.
                activity.mButtonRight.setClickable(false);
                break;
            // 表示滚动过程中触屏
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                activity.mButtonRight.setClickable(false);
                break;
            // 滚动完毕
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                activity.mButtonRight.setClickable(true);
                break;
            default:
                break;
        }
    }

    /**
     * Nothing is done per scroll position; only scroll-state changes matter here.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
