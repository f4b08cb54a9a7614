/*
 * Base for fragments: onCreateView runs the three hooks in a fixed order and returns rootView,
 * which the subclass must have inflated before calling super.
 */
package com.solranex.neighbors.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.loopj.android.http.AsyncHttpClient;
import com.solranex.neighbors.coustem.XListView;
import com.solranex.neighbors.util.CacheHelper;
import com.solranex.neighbors.util.JsonMapper;

/**
 * Fragment 基类：子类先填好 rootView，再由 onCreateView 初始化视图、数据和监听
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener,
		XListView.IXListViewListener, CacheHelper.OnResponseListener {

	protected View rootView;
	protected AsyncHttpClient httpClient = new AsyncHttpClient();
	protected CacheHelper cacheClient = new CacheHelper(this);
	public JsonMapper jsonParser = JsonMapper.getInstance();
	/**
	 * Id of the oldest loaded item, set by BaseListFragment before it asks for the next page.
	 */
	protected int lastId;

	protected abstract void initViews();

	protected abstract void loadData();

	protected abstract void bindListeners();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Views come first because loadData may touch them; listeners are bound last, after the
		// first load has started.
		initViews();
		loadData();
		bindListeners();
		return rootView;
	}

	/**
	 * 缓存或网络返回的数据
	 */
	@Override
	public void onResponse(String url, String json, int id) {
	}
}
