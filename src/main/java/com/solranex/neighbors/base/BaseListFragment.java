/*
 * Pages through community posts. requestPosts asks for the newest page through the cache helper,
 * or for an older page straight from the network, and each reply comes back through PostsCallback
 * into onResponse. Page 0 replaces the list and its adapter; any other page is appended.
 * Pull-to-refresh and resume both reload page 0, while load-more asks for posts older than the
 * last one shown.
 */
package com.solranex.neighbors.base;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solranex.neighbors.adapter.ShareAdapter;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.coustem.XListView;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.HttpUtils;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.CountitySubject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 邻家圈动态列表基类：子类在 loadData 中设置 cid 和 type，本类按页加载（新的在前）
 */
public abstract class BaseListFragment extends BaseFragment {

	public ArrayList<CountitySubject> items;// 动态
	protected XListView listView;
	protected int cid;// 社区id
	protected String type;// 动态类型，"0"为全部
	/**
	 * Assigned only when page 0 is requested; PostsCallback reads it when writing the cache and
	 * when reporting the reply.
	 */
	String firstPageUrl;// 首页请求地址，即缓存的键
	private ShareAdapter adapter;

	/**
	 * 加载动态
	 * 
	 * @param maxId
	 *            0 加载最新一页，否则加载比它旧的一页
	 */
	void requestPosts(int maxId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("cid", cid + "");
		params.put("type", type);
		params.put("newuserid", AppPrefs.getUserId(getActivity()) + "");
		try {
			// Only the newest page goes through the cache helper; older pages are never cached.
			if (maxId == 0) {
				firstPageUrl = HttpUtils.buildUrl(AppConfig.BASE_URL + "subject/query.json", params, "utf-8");
				cacheClient.get(firstPageUrl, new PostsCallback(this, 0));
			} else {
				params.put("maxid", maxId + "");
				httpClient.get(HttpUtils.buildUrl(AppConfig.BASE_URL + "subject/query.json", params, "utf-8"),
						new PostsCallback(this, maxId));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 每次显示时重新加载最新一页（如刚发布的动态）
	 */
	@Override
	public void onResume() {
		super.onResume();
		requestPosts(0);
	}

	@Override
	public void onResponse(String url, String json, int maxId) {
		try {
			// The JSON is read as a list of CountitySubject; the int argument carries the maxId
			// the callback was created with.
			ArrayList<CountitySubject> posts = (ArrayList<CountitySubject>) jsonParser.fromJsonList(json,
					ArrayList.class, CountitySubject.class);
			if (maxId == 0) {
				items = posts;
				adapter = new ShareAdapter(getActivity(), ImageLoader.getInstance(), items);
				listView.setAdapter(adapter);
			} else {
				// Needs an earlier page-0 reply to have set items and adapter.
				items.addAll(posts);
				adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRefresh() {
		requestPosts(0);
	}

	@Override
	public void onLoadMore() {
		if (!HttpUtils.isNetworkAvailable(getActivity())) {
			ToastUtils.showNetworkError(getActivity());
			listView.stopLoadMore();
		} else if (items == null || items.size() == 0) {
			listView.stopLoadMore();
		} else {
			// Posts arrive newest first, so the last item is the oldest: with ids 50 down to 31
			// loaded, the next request sends maxid 31.
			lastId = items.get(items.size() - 1).getId();
			requestPosts(lastId);
		}
	}
}
