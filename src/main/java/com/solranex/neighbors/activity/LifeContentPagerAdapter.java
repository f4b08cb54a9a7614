package com.solranex.neighbors.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 生活页的三个标签页：超市、美食、公共服务
 */
class LifeContentPagerAdapter extends FragmentPagerAdapter {
	final LifeContentActivity activity;

	LifeContentPagerAdapter(LifeContentActivity activity, FragmentManager fm) {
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

	@Override
	public CharSequence getPageTitle(int position) {
		return activity.getString(activity.tabTitleIds[position]);
	}
}
