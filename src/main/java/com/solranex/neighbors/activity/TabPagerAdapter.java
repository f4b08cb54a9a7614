package com.solranex.neighbors.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages the neighbours circle's five tab fragments, in the order the activity added them.
 */
class TabPagerAdapter extends FragmentPagerAdapter {
	final NeighborsContentActivity activity;

	TabPagerAdapter(NeighborsContentActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		return activity.fragments.get(position);
	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}
}
