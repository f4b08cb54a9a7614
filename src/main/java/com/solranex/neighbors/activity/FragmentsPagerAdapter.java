/*
 * A FragmentPagerAdapter over a list the activity owns. Pages are taken from that list by
 * position, and the count is its current size. The adapter keeps the list object itself, so
 * fragments the activity adds later are counted.
 */
package com.solranex.neighbors.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages an activity's fragments, in the order the activity added them.
 */
class FragmentsPagerAdapter extends FragmentPagerAdapter {
	final List<Fragment> fragments;

	FragmentsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
