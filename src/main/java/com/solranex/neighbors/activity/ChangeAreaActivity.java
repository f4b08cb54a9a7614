/*
 * Lists communities from countity/queryList.json and lets the user pick one. initData requests the
 * list through a caching callback, and onResponse refills the areas list. A tap goes through
 * AreaItemClickListener to chooseArea, which posts the choice; ChangeAreaCallback stores it on
 * success.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solranex.neighbors.R;
import com.solranex.neighbors.adapter.AreaAdapter;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.vo.EreaInfo;
import com.solranex.neighbors.vo.EreaReturn;

import java.util.ArrayList;

/**
 * 切换小区：列出小区，选中的存为用户的小区
 */
public class ChangeAreaActivity extends BaseActivity {

	private TextView titleView;

	private ImageView backIcon;

	private ListView listView;

	ArrayList<EreaInfo> areas = new ArrayList<EreaInfo>();

	private AreaAdapter adapter;

	/**
	 * Sends the current user id and the chosen community's id, each turned into a string by
	 * appending an empty string.
	 */
	void chooseArea(EreaInfo area) {
		RequestParams params = new RequestParams();
		params.put("newuserid", AppPrefs.getUserId(this) + "");
		params.put("countityId", area.getId() + "");
		httpClient.post(AppConfig.BASE_URL + "userinfo/updateCountity.json", params,
				new ChangeAreaCallback(this, area));
	}

	@Override
	public void onResponse(String url, String json, int id) {
		try {
			EreaReturn vo = jsonParser.fromJson(json, EreaReturn.class);
			// Cleared and refilled in place, because AreaAdapter and AreaItemClickListener both
			// read this same list object.
			areas.clear();
			areas.addAll(vo.getRsObject());
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_changearea);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initLayout() {
		titleView = (TextView) findViewById(R.id.tv_title);
		backIcon = (ImageView) findViewById(R.id.iv_back);
		listView = (ListView) findViewById(R.id.lv_area);
		// onResponse notifies this adapter, so it must exist before any list answer arrives.
		adapter = new AreaAdapter(this, areas);
		listView.setAdapter(adapter);
	}

	@Override
	protected void initListeners() {
		backIcon.setOnClickListener(this);
		listView.setOnItemClickListener(new AreaItemClickListener(this));
	}

	@Override
	protected void initData() {
		titleView.setText(R.string.title_changearea);
		String areaUrl = AppConfig.BASE_URL + "countity/queryList.json";
		helper.get(areaUrl, new CachedResponseCallback(this, areaUrl));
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
