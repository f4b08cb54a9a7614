/*
 * Feeds a ViewPager an endless loop of image views: the count is Integer.MAX_VALUE and each
 * position maps to an image by modulo, e.g. position 10 with 3 images gives image 1.
 */
package com.solranex.neighbors.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

public class LoopPagerAdapter extends PagerAdapter {

	private ArrayList<ImageView> imageViews;
	private Context context;

	public LoopPagerAdapter(ArrayList<ImageView> imageViews,Context context) {
		this.imageViews = imageViews;
		this.context = context;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(imageViews.get(position % imageViews.size()));
		
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View view = imageViews.get(position % imageViews.size());
		// The same view serves many positions, so a view still attached elsewhere is detached
		// before it is added.
		if(view.getParent()==null){
			((ViewPager) container).addView(view);
		}else {
			((ViewPager) container).removeView(view);
			((ViewPager) container).addView(view);
		}
		return view;
	}
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
