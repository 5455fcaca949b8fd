/*
 * Serves pages from MainTabVirtualFragementActivity's mFragments, so the count and each page
 * follow that list. As a FragmentStatePagerAdapter, it may destroy fragments that are off screen
 * and keep only their saved state.
 */
package com.zenvotec.elecvehicle.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

class VirtualPagerAdapter extends FragmentStatePagerAdapter {
    final MainTabVirtualFragementActivity activity;

    VirtualPagerAdapter(MainTabVirtualFragementActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public int getCount()
    {
        return activity.mFragments.size();
    }
    @Override
    public Fragment getItem(int i)
    {
        return activity.mFragments.get(i);
    }
}
