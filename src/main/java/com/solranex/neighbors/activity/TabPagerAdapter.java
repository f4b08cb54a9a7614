package com.solranex.neighbors.activity;

import android.support.v4.app.FragmentManager;

/**
 * Pages the neighbours circle's five tab fragments, in the order the activity added them.
 */
class TabPagerAdapter extends FragmentsPagerAdapter {

	TabPagerAdapter(NeighborsContentActivity activity, FragmentManager fm) {
		// Uses the activity's fragments list, so page order is the order of that list.
		super(fm, activity.fragments);
	}
}
