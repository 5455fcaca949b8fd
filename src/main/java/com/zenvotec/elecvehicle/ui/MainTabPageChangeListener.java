package com.zenvotec.elecvehicle.ui;

import androidx.viewpager.widget.ViewPager;

class MainTabPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainTabVirtualFragementActivity activity;

    MainTabPageChangeListener(MainTabVirtualFragementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int index) {
    }

    @Override
    public void onPageScrolled(int index, float offset, int offsetPx) {

    }

    @Override
    public void onPageSelected(int index) {
        // mLastSel still holds the previous index while updateTabs runs, because it is assigned
        // afterwards.
        activity.updateTabs(index, false);
        activity.mLastSel = index;
    }
}
