package com.solranex.neighbors.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The merchant's detail and menu tabs, titled from the activity's tab titles.
 */
class FoodStorePagerAdapter extends FragmentPagerAdapter {
    final FoodStoreDetailActivity activity;

    FoodStorePagerAdapter(FoodStoreDetailActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        // the fragments are added after the adapter is set; the titles are already there
        return activity.tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.tabTitles[position];
    }
}
