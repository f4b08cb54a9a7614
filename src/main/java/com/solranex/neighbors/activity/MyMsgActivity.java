/*
 * Lists the users the logged-in user has private-message threads with, as UserInfo rows drawn by
 * UserMsgAdapter using the shared imageLoader. The list is fetched in onResume rather than
 * initData, so it loads when the screen first appears and again each time it returns to the front.
 * The answer arrives through ResponseCallback in onResponse, which refills the list the adapter
 * holds.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.adapter.UserMsgAdapter;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.HttpUtils;
import com.solranex.neighbors.vo.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的私信：每个对话的用户、最新一条、时间和未读数；左滑删除，点开进入对话
 */
public class MyMsgActivity extends BaseActivity {

	private TextView titleView;

	private ImageView backIcon;

	private ListView listView;

	private ArrayList<UserInfo> users = new ArrayList<UserInfo>();

	private UserMsgAdapter adapter;

	private void loadUsers() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("userid", AppPrefs.getUserId(this) + "");
		try {
			// On an encoding error from buildUrl no request is sent and the current rows stay.
			String url = HttpUtils.buildUrl(AppConfig.BASE_URL + "privatemsg/queryUserList.json", map, "UTF-8");
			httpClient.get(url, new ResponseCallback(this, url));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponse(String url, String json, int id) {
		try {
			ArrayList<UserInfo> list = (ArrayList<UserInfo>) jsonParser
					.fromJsonList(json, ArrayList.class, UserInfo.class);
			// Cleared only after parsing succeeded, so a bad reply keeps the previous rows.
			users.clear();
			users.addAll(list);
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_mymsg);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 从对话回来时未读数已变，每次回到本页都重新载入
		loadUsers();
	}

	@Override
	protected void initLayout() {
		titleView = (TextView) findViewById(R.id.tv_title);
		backIcon = (ImageView) findViewById(R.id.iv_back);
		listView = (ListView) findViewById(R.id.lv_mymsg);
		// The adapter keeps a reference to users, which is why onResponse refills that list in
		// place.
		adapter = new UserMsgAdapter(this, users, imageLoader);
		listView.setAdapter(adapter);
	}

	@Override
	protected void initListeners() {
		backIcon.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// No request is made here; onResume runs after creation as well and does the first load.
		titleView.setText(R.string.title_mymsg);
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
