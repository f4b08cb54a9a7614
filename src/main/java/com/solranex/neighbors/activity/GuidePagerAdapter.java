/*
 * Pages GuideActivity's fragments in list order, with no page titles of its own.
 */
package com.solranex.neighbors.activity;

import android.support.v4.app.FragmentManager;

class GuidePagerAdapter extends FragmentsPagerAdapter {

	GuidePagerAdapter(GuideActivity activity, FragmentManager fm) {
		super(fm, activity.fragments);
	}
}
