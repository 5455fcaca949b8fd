/*
 * Keeps MainTabFragementActivity in step with its pager: whenever a page becomes selected,
 * including through selectTab's setCurrentItem, it restyles the tabs and records the index in
 * mLastSel.
 */
package com.zenvotec.elecvehicle.ui;

import androidx.viewpager.widget.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainTabFragementActivity activity;

    TabPageChangeListener(MainTabFragementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int i)
    {
        activity.updateTabs(i, false);
        activity.mLastSel = i;
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
    }
}
