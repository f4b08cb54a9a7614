/*
 * Pages LifeContentActivity's fragments and titles each tab from the string resource at the same
 * index of tabTitleIds, so both must stay in the same order.
 */
package com.solranex.neighbors.activity;

import android.support.v4.app.FragmentManager;

/**
 * 生活页的三个标签页：超市、美食、公共服务
 */
class LifeContentPagerAdapter extends FragmentsPagerAdapter {
	final LifeContentActivity activity;

	LifeContentPagerAdapter(LifeContentActivity activity, FragmentManager fm) {
		super(fm, activity.fragments);
		this.activity = activity;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return activity.getString(activity.tabTitleIds[position]);
	}
}
