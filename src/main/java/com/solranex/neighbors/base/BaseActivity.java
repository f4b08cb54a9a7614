/*
 * Common base for screens: it holds shared HTTP, cache, JSON and image tools, registers each
 * activity in the application's list for its lifetime, and drives setup through three hooks called
 * in a fixed order.
 */
package com.solranex.neighbors.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.loopj.android.http.AsyncHttpClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solranex.neighbors.application.UILApplication;
import com.solranex.neighbors.coustem.XListView;
import com.solranex.neighbors.util.CacheHelper;
import com.solranex.neighbors.util.JsonMapper;

/**
 * 页面基类：onCreate 中依次初始化布局、监听和数据
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener,
		XListView.IXListViewListener, CacheHelper.OnResponseListener {

	protected AsyncHttpClient httpClient = new AsyncHttpClient();
	/**
	 * Gets this activity as its listener, so cached or network replies arrive in onResponse.
	 */
	protected CacheHelper helper = new CacheHelper(this);
	protected JsonMapper jsonParser = JsonMapper.getInstance();
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	protected abstract void initLayout();

	protected abstract void initListeners();

	protected abstract void initData();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((UILApplication) getApplication()).activities.add(this);
		initLayout();
		initListeners();
		initData();
	}

	@Override
	protected void onDestroy() {
		((UILApplication) getApplication()).activities.remove(this);
		super.onDestroy();
	}

	/**
	 * Empty defaults, so screens without an XListView need not implement the list callbacks.
	 */
	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
	}

	/**
	 * 缓存或网络返回的数据
	 */
	@Override
	public void onResponse(String url, String json, int id) {
	}

	public void finishWithAnimation() {
		finish();
		// Called right after finish so the closing screen fades instead of using the default
		// transition.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	public Activity asActivity() {
		return this;
	}

	public void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
