/*
 * Lists a community's commodities and opens the shopping cart. loadData requests the first page
 * with "countid"; the response goes through CommodityListCallback, which caches it and calls
 * bindCommodities with the request's type. Load-more uses the id of the last visible item as the
 * next page's "minid". The cart icon first checks the network and cart contents, then the business
 * hours through ShopCartCheckCallback.
 */
package com.solranex.neighbors.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solranex.neighbors.R;
import com.solranex.neighbors.adapter.SupermarketAdapter;
import com.solranex.neighbors.base.BaseFragment;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.coustem.XListView;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.HttpUtils;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.CountityCommodity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SupermarketFragment extends BaseFragment {

	/**
	 * Shared by every page request; paging writes "minid" into it, and that value stays for later
	 * requests.
	 */
	private Map<String, String> params;
	private ImageView cartIcon;
	private ArrayList<CountityCommodity> commodities;
	private SupermarketAdapter adapter;
	/**
	 * Package-visible so CommodityListCallback can stop its load-more indicator.
	 */
	XListView listView;
	/**
	 * Package-visible so CommodityListCallback can use it as the cache key.
	 */
	String requestUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_supermarket, null, false);
		super.onCreateView(inflater, container, savedInstanceState);
		return rootView;
	}

	@SuppressWarnings("unchecked")
	void bindCommodities(int type, String json) {
		ArrayList<CountityCommodity> newCommodities = null;
		try {
			newCommodities = (ArrayList<CountityCommodity>) jsonParser
					.fromJsonList(json, ArrayList.class, CountityCommodity.class);
			switch (type) {
			case 0:
				commodities = newCommodities;
				adapter = new SupermarketAdapter(getActivity(), commodities,
						ImageLoader.getInstance());
				listView.setAdapter(adapter);
				break;

			default:
				commodities.addAll(newCommodities);
				adapter.notifyDataSetChanged();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Type 0 fetches the first page, and any other value is sent as "minid" to page from that id.
	 * The request URL is kept in requestUrl so the callback can use it as the cache key.
	 */
	private void requestCommodities(Map<String, String> map, int type) {
		// Reset first, so if URL encoding fails, null is passed on instead of the previous
		// request's URL.
		requestUrl = null;
		try {
			switch (type) {
			case 0:
				requestUrl = HttpUtils
						.buildUrl(
								AppConfig.BASE_URL + "merchant/queryOlinCommdityByid.json",
								map, "UTF-8");
				break;

			default:
				// The id goes into the shared map, so it is also sent with every later request
				// built from params.
				map.put("minid", type + "");

				requestUrl = HttpUtils
						.buildUrl(
								AppConfig.BASE_URL + "merchant/queryOlinCommdityByid.json",
								map, "UTF-8");
				break;
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Every page goes through cacheClient, and the callback keeps the type so the result is
		// replaced or appended correctly.
		cacheClient.get(requestUrl, new CommodityListCallback(this, type));
	}

	@Override
	protected void initViews() {
		listView = (XListView) rootView.findViewById(R.id.lv_life_fragment);
		cartIcon = (ImageView) rootView.findViewById(R.id.iv_showcart);
	}

	@Override
	public void onResponse(String url, String response, int type) {
		bindCommodities(type, response);
	}

	@Override
	protected void loadData() {
		// Both pull gestures start disabled; nothing in this fragment turns load-more on.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);

		params = new HashMap<String, String>();
		params.put("countid", AppPrefs.getCid(getActivity()) + "");
		requestCommodities(params, 0);
	}

	@Override
	protected void bindListeners() {
		cartIcon.setOnClickListener(this);
		listView.setXListViewListener(this);
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		if (HttpUtils.isNetworkAvailable(getActivity())) {
			// Two rows are subtracted from the last visible position to get a list index; for
			// example, position 11 gives commodity index 9.
			int lastIndex = listView.getLastVisiblePosition() - 2;
			if (commodities.size() != 0) {
				// That commodity's id becomes the type of the next request, which sends it as
				// "minid".
				lastId = commodities.get(lastIndex).getId();
				requestCommodities(params, lastId);
			} else {
				listView.stopLoadMore();
			}
		} else {
			ToastUtils.showNetworkError(getActivity());
			listView.stopLoadMore();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_showcart:
			if (HttpUtils.isNetworkAvailable(getActivity())) {
				openCartOrWarn();
			} else {
				ToastUtils.showNetworkError(getActivity());
			}
			break;
		default:
			break;
		}
	}

	/**
	 * An empty or null cart shows the shopcart_empty message; only a non-empty cart leads to the
	 * business-hours request.
	 */
	private void openCartOrWarn() {
		if (AppConfig.shopCartItems != null && AppConfig.shopCartItems.size() > 0) {
			checkBusinessHours();
		} else {
			ToastUtils.show(getActivity(), R.string.shopcart_empty);
		}
	}

	/**
	 * This request uses its own map, so the paging "minid" in params is not sent with it.
	 */
	private void checkBusinessHours() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("countid", "" + AppPrefs.getCid(getActivity()));
		try {
			String url = HttpUtils.buildUrl(
					AppConfig.BASE_URL + "order/getCountityBusinessHours.json", map,
					"UTF-8");
			httpClient.get(url, new ShopCartCheckCallback(this));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
