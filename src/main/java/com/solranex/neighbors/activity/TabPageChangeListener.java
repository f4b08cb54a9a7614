/*
 * Keeps NeighborsContentActivity's tab buttons in step with its pager: each time a page becomes
 * selected, its position is passed to selectTab. Scroll progress and scroll-state changes are
 * ignored.
 */
package com.solranex.neighbors.activity;

import android.support.v4.view.ViewPager;

/**
 * Checks the tab button of the page swiped to.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final NeighborsContentActivity activity;

	TabPageChangeListener(NeighborsContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
