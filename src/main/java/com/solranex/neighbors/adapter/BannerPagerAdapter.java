/*
 * Feeds a ViewPager an endless strip of banner images: the count is Integer.MAX_VALUE and every
 * position wraps onto the image and banner lists by modulo. Each page gets a fresh click listener
 * that opens the banner's target and may call postBannerClick to report the tap.
 */
package com.solranex.neighbors.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.vo.BannerInfo;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {

	private ArrayList<ImageView> imageViews;
	private ArrayList<BannerInfo> banners;
	Context context;

	public BannerPagerAdapter(ArrayList<ImageView> imageViews,
			ArrayList<BannerInfo> banners,Context context) {
		this.imageViews = imageViews;
		this.banners = banners;
		this.context = context;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Position wraps by the image count for both lists, e.g. position 7 with 3 images gives
		// index 1. So banners needs at least as many entries as imageViews, and an empty
		// imageViews list makes the modulo throw.
		final BannerInfo bean = banners.get(position % imageViews.size());
		View view = imageViews.get(position % imageViews.size());
		// A wrapped view can already sit in the pager for another position, and a view with a
		// parent cannot be added again, so it is detached first.
		if(view.getParent()!=null){
			((ViewPager) container).removeView(view);
		}
		((ViewPager) container).addView(view);
		view.setOnClickListener(new BannerClickListener(this,bean));
		return view;
	}
	final void postBannerClick(String id,String type) {
		RequestParams param = new RequestParams();
		param.put("id", id + "");
		param.put("type", type);
		// Both user fields carry the same stored user id.
		param.put("userid", AppPrefs.getUserId(context) + "");
		param.put("newuserid", AppPrefs.getUserId(context) + "");
		AsyncHttpClient client = new AsyncHttpClient();
		client.post(AppConfig.BASE_URL + "activity/bannerClick.json", param, new BannerClickCallback(this));
	}
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
}
