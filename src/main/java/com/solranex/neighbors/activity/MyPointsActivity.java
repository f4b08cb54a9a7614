/*
 * Shows the logged-in user's points records in a ListView. The request goes through helper with a
 * CachedResponseCallback, where the other lists here use httpClient with ResponseCallback. The
 * answer is a MyPointsReturn wrapper whose rsObject list replaces the rows the PointsAdapter
 * draws. The user id is sent under the name "newuserid".
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.adapter.PointsAdapter;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.HttpUtils;
import com.solranex.neighbors.vo.CountityIntegral;
import com.solranex.neighbors.vo.MyPointsReturn;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的积分（红包）记录
 */
public class MyPointsActivity extends BaseActivity {

	private TextView titleView;

	private ImageView backIcon;

	private ListView listView;

	/**
	 * The adapter holds this list, so onResponse refills it in place.
	 */
	private ArrayList<CountityIntegral> integrals = new ArrayList<CountityIntegral>();

	private PointsAdapter adapter;

	private void loadPoints() {
		Map<String, String> map = new HashMap<String, String>();
		// The parameter is named "newuserid" here, unlike the "userid" the other screens send.
		map.put("newuserid", AppPrefs.getUserId(this) + "");
		try {
			String pointsUrl = HttpUtils.buildUrl(AppConfig.BASE_URL + "userinfo/queryIntegral.json", map, "UTF-8");
			// The url is given to the callback so onResponse receives it with the content; an
			// encoding error means no request.
			helper.get(pointsUrl, new CachedResponseCallback(this, pointsUrl));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponse(String url, String json, int id) {
		try {
			// A reply that fails to parse throws here, before clear, so the earlier rows stay.
			MyPointsReturn vo = jsonParser.fromJson(json, MyPointsReturn.class);
			integrals.clear();
			integrals.addAll(vo.getRsObject());
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_mypoints);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initLayout() {
		titleView = (TextView) findViewById(R.id.tv_title);
		backIcon = (ImageView) findViewById(R.id.iv_back);
		listView = (ListView) findViewById(R.id.lv_points);
		adapter = new PointsAdapter(this, integrals);
		listView.setAdapter(adapter);
	}

	@Override
	protected void initListeners() {
		backIcon.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		titleView.setText(R.string.title_mypoints);
		loadPoints();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finishWithAnimation();
			break;
		}
	}
}
