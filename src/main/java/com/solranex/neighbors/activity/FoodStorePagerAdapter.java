package com.solranex.neighbors.activity;

import android.support.v4.app.FragmentManager;

/**
 * The merchant's detail and menu tabs, titled from the activity's tab titles.
 */
class FoodStorePagerAdapter extends FragmentsPagerAdapter {
    final FoodStoreDetailActivity activity;

    FoodStorePagerAdapter(FoodStoreDetailActivity activity, FragmentManager fm) {
        // Shares the activity's list, so fragments added later are paged.
        super(fm, activity.fragments);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // the fragments are added after the adapter is set; the titles are already there
        return activity.tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // tabTitles must have the same order as the fragments.
        return activity.tabTitles[position];
    }
}
