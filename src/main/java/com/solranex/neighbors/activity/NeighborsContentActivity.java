/*
 * Hosts the five neighborhood category pages in a ViewPager, with one radio button for each page.
 * AppConfig.currentTab is the shared static page index. The radio clicks here write it,
 * NewPostActivity writes it when a post is submitted, and onResume reads it back to restore both
 * the pager page and the checked radio button. The arrow buttons send their clicks to the parent
 * MainActivity, and the pen button opens NewPostActivity for users with a nickname.
 */
package com.solranex.neighbors.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.fragment.NeighborFragment;
import com.solranex.neighbors.fragment.NeighborListFragment;
import com.solranex.neighbors.fragment.NeighborTypeOneFragment;
import com.solranex.neighbors.fragment.NeighborTypeThreeFragment;
import com.solranex.neighbors.fragment.NeighborTypeTwoFragment;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.ToastUtils;

import java.util.ArrayList;

/**
 * 邻家圈分类内容展示页面
 * 
 */
public class NeighborsContentActivity extends BaseActivity {

	private ViewPager viewPager;// 内容展示容器
	private TextView titleView;// 标题
	private RadioButton allRadio, kanRadio,  huiRadio,
			xinRadio, tuRadio;// 页面选项
	/**
	 * Index order: 0 all, 1 kan, 2 hui, 3 xin, 4 tu. This matches the switch statements in
	 * selectTab and onClick.
	 */
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();// 用来存放五个fragment对象

	private ImageView leftArrow, rightArrow, penButton;// 显示滑出图标，显示划入图标，发新内容

	/**
	 * 跳转至每一项
	 */
	void selectTab(int index) {
		// currentTab is stored as given, but any index outside 0 to 4 checks the "all" button.
		AppConfig.currentTab = index;
		// Every button is cleared first, so only one is left checked.
		uncheckAllTabs();
		switch (index) {
		case 0:
			allRadio.setChecked(true);
			break;
		case 1:
			kanRadio.setChecked(true);
			break;
		case 2:
			huiRadio.setChecked(true);
			break;
		case 3:
			xinRadio.setChecked(true);
			break;
		case 4:
			tuRadio.setChecked(true);
			break;
		default:
			allRadio.setChecked(true);
			break;
		}
	}

	/**
	 * 全部取消选中选项
	 */
	private void uncheckAllTabs() {
		allRadio.setChecked(false);
		kanRadio.setChecked(false);
		huiRadio.setChecked(false);
		xinRadio.setChecked(false);
		tuRadio.setChecked(false);
	}

	@Override
	protected void initLayout() {
		viewPager = (ViewPager) findViewById(R.id.vp_neighbors);
		leftArrow = (ImageView) findViewById(R.id.iv_showleft);
		rightArrow = (ImageView) findViewById(R.id.iv_showright);
		penButton = (ImageView) findViewById(R.id.iv_pen);
		titleView = (TextView) findViewById(R.id.tv_title);
		allRadio = (RadioButton) findViewById(R.id.tv_all);
		kanRadio = (RadioButton) findViewById(R.id.tv_kan);
		huiRadio = (RadioButton) findViewById(R.id.tv_hui);
		xinRadio = (RadioButton) findViewById(R.id.tv_xin);
		tuRadio = (RadioButton) findViewById(R.id.tv_tu);
		//显示笔图标
		switch (AppPrefs.getRoleId(this)) {
		// Role 0 hides the pen and role 1 shows it; any other role leaves the visibility set by
		// the layout.
		case 0:
			penButton.setVisibility(View.GONE);
			break;
		case 1:
			penButton.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * getParent() must be a MainActivity, so the arrow buttons only work when this activity is
	 * embedded in one.
	 */
	@Override
	protected void initListeners() {
		// 显示隐藏分类菜单
		leftArrow.setOnClickListener((MainActivity) getParent());
		rightArrow.setOnClickListener((MainActivity) getParent());
		penButton.setOnClickListener(this);
		allRadio.setOnClickListener(this);
		kanRadio.setOnClickListener(this);
		huiRadio.setOnClickListener(this);
		xinRadio.setOnClickListener(this);
		tuRadio.setOnClickListener(this);
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	/**
	 * The order of the adds sets the page index of each fragment.
	 */
	@Override
	protected void initData() {
		titleView.setText(getResources()
				.getString(R.string.zuikunming_bt));
		fragments.add(new NeighborFragment());
		fragments.add(new NeighborListFragment());
		fragments.add(new NeighborTypeThreeFragment());
		fragments.add(new NeighborTypeOneFragment());
		fragments.add(new NeighborTypeTwoFragment());
		// The pager adapter is given this activity.
		viewPager.setAdapter(new TabPagerAdapter(this,getSupportFragmentManager()));
		// 缓存一页
		viewPager.setOffscreenPageLimit(1);
	}

	/**
	 * Each radio button moves the pager and records the index in currentTab, so the same page is
	 * restored on resume.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_all:
			viewPager.setCurrentItem(0);
			AppConfig.currentTab = 0;
			break;
		case R.id.tv_kan:
			viewPager.setCurrentItem(1);
			AppConfig.currentTab = 1;
			break;
		case R.id.tv_hui:
			viewPager.setCurrentItem(2);
			AppConfig.currentTab = 2;
			break;
		case R.id.tv_xin:
			viewPager.setCurrentItem(3);
			AppConfig.currentTab = 3;
			break;
		case R.id.tv_tu:
			viewPager.setCurrentItem(4);
			AppConfig.currentTab = 4;
			break;
		case R.id.iv_pen:
			// Posting needs a stored username; an empty one only shows a toast.
			if(AppPrefs.getUsername(asActivity()).equals("")){
				ToastUtils.show(this, R.string.toast_no_nick);
			}else{
				startActivity(new Intent(this, NewPostActivity.class));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_neighborscontent);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Runs before super.onResume, so a tab chosen in NewPostActivity becomes the visible page on
	 * return.
	 */
	@Override
	protected void onResume() {
		viewPager.setCurrentItem(AppConfig.currentTab);
		selectTab(AppConfig.currentTab);
		super.onResume();
	}

}
