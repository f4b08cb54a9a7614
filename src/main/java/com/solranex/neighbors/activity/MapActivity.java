/*
 * Shows one merchant's name and address, received as a parcelable under "POI", and starts the map
 * SDK with the configured key. If init fails, the state line shows the map as unavailable. A later
 * non-zero key check reported through MapGeneralListener does the same, since the listener calls
 * back into showMapUnavailable. The map manager is created in initData and released in onDestroy.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.vo.CountityMerchantinfo;

/**
 * 商家地图页面：商家由 "POI" 传入；地图 SDK 以设置中的密钥初始化，未通过验证时显示地图不可用，
 * 仍显示商家名称和地址
 */
public class MapActivity extends BaseActivity {

	private TextView titleView, nameView, addressView, stateView;

	private ImageView backIcon;

	private BMapManager mapManager;

	CountityMerchantinfo merchant;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so any view lookup made during the base class's
		// onCreate already finds it.
		setContentView(R.layout.activity_map);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initLayout() {
		titleView = (TextView) findViewById(R.id.tv_title);
		backIcon = (ImageView) findViewById(R.id.iv_back);
		nameView = (TextView) findViewById(R.id.tv_map_name);
		addressView = (TextView) findViewById(R.id.tv_map_address);
		stateView = (TextView) findViewById(R.id.tv_map_state);
	}

	@Override
	protected void initListeners() {
		backIcon.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		titleView.setText(R.string.title_map);
		merchant = getIntent().getParcelableExtra("POI");
		nameView.setText(merchant.getmName());
		addressView.setText(merchant.getAddress());
		mapManager = new BMapManager(getApplication());
		// A false return from init is handled like a failed key check: name and address stay on
		// screen and only the state line changes.
		if (!mapManager.init(AppConfig.MAP_KEY, new MapGeneralListener(this))) {
			showMapUnavailable();
		}
	}

	/**
	 * 地图密钥未通过验证
	 */
	void showMapUnavailable() {
		// Package-private so MapGeneralListener can call it; running it from both init and the
		// listener just sets the same text twice.
		stateView.setText(R.string.map_unavailable);
	}

	@Override
	protected void onDestroy() {
		// Releases the SDK manager created in initData before the base class tears the activity
		// down.
		mapManager.destroy();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finishWithAnimation();
			break;

		default:
			break;
		}
	}
}
