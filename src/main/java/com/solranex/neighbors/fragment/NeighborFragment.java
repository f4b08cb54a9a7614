/*
 * Shows the community's banner images above the list that BaseListFragment manages. loadData reads
 * the community id from AppPrefs, enables pull-to-load, sets type and requests the banners. The
 * request's callback is given this fragment and passes the body to showBanners, which builds one
 * ImageView per banner and gives them to the ViewPager. listView and bannerPager are set in
 * initViews, so loadData and showBanners depend on it having run first.
 */
package com.solranex.neighbors.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solranex.neighbors.R;
import com.solranex.neighbors.adapter.BannerPagerAdapter;
import com.solranex.neighbors.base.BaseListFragment;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.coustem.XListView;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.HttpUtils;
import com.solranex.neighbors.vo.BannerInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 邻家圈“全部”页：所有类型的动态，上方为 Banner 图
 */
public class NeighborFragment extends BaseListFragment {

	private ViewPager bannerPager;// Banner 图

	/**
	 * 加载本社区的 Banner
	 */
	private void loadBanners() {
		// With nothing stored, both values are "0", because AppPrefs returns 0 for missing ids.
		Map<String, String> params = new HashMap<String, String>();
		params.put("cid", cid + "");
		params.put("newuserid", AppPrefs.getUserId(getActivity()) + "");
		try {
			// buildUrl encodes each value as UTF-8. A HashMap gives no fixed order of parameters.
			// If the encoding name is refused, no request is sent.
			httpClient.get(HttpUtils.buildUrl(AppConfig.BASE_URL + "activity/banner.json", params, "utf-8"),
					new BannerListCallback(this));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Package-private so the callback class in this package can call it with the raw response
	 * body.
	 */
	void showBanners(String json) {
		try {
			ArrayList<BannerInfo> banners = (ArrayList<BannerInfo>) jsonParser.fromJsonList(json,
					ArrayList.class, BannerInfo.class);
			// An empty list hides the pager and leaves any earlier adapter in place.
			if (banners.size() == 0) {
				bannerPager.setVisibility(View.GONE);
				return;
			}
			ArrayList<ImageView> imageViews = new ArrayList<ImageView>();
			for (BannerInfo banner : banners) {
				ImageView imageView = new ImageView(getActivity());
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// imgpath is appended to BASE_URL, so it must be a path relative to that base.
				ImageLoader.getInstance().displayImage(AppConfig.BASE_URL + banner.getImgpath(), imageView);
				imageViews.add(imageView);
			}
			// The view list and the banner list are built in the same order, so page i shows
			// banner i.
			bannerPager.setAdapter(new BannerPagerAdapter(imageViews, banners, getActivity()));
			bannerPager.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			// Any parse or view failure is only printed, and the pager keeps its previous state
			// and visibility.
			e.printStackTrace();
		}
	}

	@Override
	protected void initViews() {
		listView = (XListView) rootView.findViewById(R.id.lv_neighbor_fragment);
		bannerPager = (ViewPager) rootView.findViewById(R.id.vp_banner);
	}

	@Override
	protected void loadData() {
		cid = AppPrefs.getCid(getActivity());
		listView.setPullLoadEnable(true);
		type = "0";
		loadBanners();
	}

	@Override
	protected void bindListeners() {
		listView.setOnItemClickListener(new NeighborListItemClickListener(this));
		listView.setXListViewListener(this);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the layout's root takes no layout params from container.
		// rootView is assigned before super.onCreateView runs.
		rootView = inflater.inflate(R.layout.fragment_neighbor, null, false);
		super.onCreateView(inflater, container, savedInstanceState);
		return rootView;
	}
}
