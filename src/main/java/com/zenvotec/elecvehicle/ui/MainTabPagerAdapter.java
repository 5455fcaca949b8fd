/*
 * Serves pages straight from MainTabFragementActivity's mFragments, so the page count and each
 * page follow that list, which must be filled before the adapter is set.
 */
package com.zenvotec.elecvehicle.ui;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

class MainTabPagerAdapter extends FragmentPagerAdapter {
    final MainTabFragementActivity activity;

    MainTabPagerAdapter(MainTabFragementActivity activity, FragmentManager fragmentManager) {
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
