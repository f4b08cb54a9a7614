/*
 * Shows another user's profile, fetched from the server, and lets the viewer open a
 * private-message screen to that user. initData reads the target user's id, a title and a role id
 * from the launching intent. It puts the title in the header and calls loadUser, which sends the
 * target id and the signed-in user's id as query parameters. onResponse parses the reply as a
 * LoginReturn and either fills the views through showUser or toasts the server's message. The
 * send-message button forwards the same three extras unchanged to MsgActivity.
 */
package com.solranex.neighbors.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.HttpUtils;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.LoginReturn;
import com.solranex.neighbors.vo.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 用户资料页：别的用户的资料（从服务器取），可发私信
 */
public class UserInfoActivity extends BaseActivity {

	private TextView titleView;

	private ImageView backIcon;

	private ImageView headImage;
	private ImageView adminIcon;

	private TextView nickView;
	private TextView ageView;
	private TextView qqView;
	private TextView signatureView;
	private TextView ereaView;

	private TextView sendMsgView;

	/**
	 * Target user's id from the "receiveID" extra; it is 0 when the extra is absent and is still
	 * sent to the server in that case.
	 */
	private int receiveID;
	private String title;
	private int roleID;

	private void loadUser() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("userid", receiveID + "");
		map.put("newuserid", AppPrefs.getUserId(this) + "");
		try {
			// The charset argument makes buildUrl declare UnsupportedEncodingException, which is
			// only logged here, so on that failure no request is sent and the views stay empty.
			String url = HttpUtils.buildUrl(AppConfig.BASE_URL + "userinfo/queryUserinfo.json", map, "UTF-8");
			httpClient.get(url, new ResponseCallback(this, url));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponse(String url, String json, int id) {
		try {
			// A reply that fails to parse lands in the catch below and is only logged, leaving the
			// profile views blank.
			LoginReturn vo = jsonParser.fromJson(json, LoginReturn.class);
			if (vo.getRsObject() != null) {
				showUser(vo.getRsObject());
			} else {
				ToastUtils.show(this, vo.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showUser(UserInfo user) {
		imageLoader.displayImage(AppConfig.BASE_URL + user.getHeadimg(), headImage, AppConfig.avatarOptions);
		// Role id 1 shows the admin badge; every other value hides it with GONE so it takes no
		// space in the layout.
		adminIcon.setVisibility(user.getRoleid() == 1 ? View.VISIBLE : View.GONE);
		nickView.setText(user.getUsername());
		// The age is turned into a String first because TextView.setText(int) would look the
		// number up as a string resource id.
		ageView.setText(user.getAge() + "");
		qqView.setText(user.getQqNo());
		signatureView.setText(user.getSignature());
		ereaView.setText(user.getDefaCountityname());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before super.onCreate, because BaseActivity.onCreate runs
		// initLayout, whose findViewById calls would otherwise return null.
		setContentView(R.layout.activity_userinfo);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initLayout() {
		titleView = (TextView) findViewById(R.id.tv_title);
		backIcon = (ImageView) findViewById(R.id.iv_back);
		headImage = (ImageView) findViewById(R.id.iv_userhead);
		adminIcon = (ImageView) findViewById(R.id.iv_admin);
		nickView = (TextView) findViewById(R.id.tv_nick);
		ageView = (TextView) findViewById(R.id.tv_age);
		qqView = (TextView) findViewById(R.id.tv_qq);
		signatureView = (TextView) findViewById(R.id.tv_signature);
		ereaView = (TextView) findViewById(R.id.tv_erea);
		sendMsgView = (TextView) findViewById(R.id.tv_send_msg);
	}

	@Override
	protected void initListeners() {
		backIcon.setOnClickListener(this);
		sendMsgView.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		receiveID = getIntent().getIntExtra("receiveID", 0);
		title = getIntent().getStringExtra("title");
		roleID = getIntent().getIntExtra("roleID", 0);
		titleView.setText(title);
		loadUser();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finishWithAnimation();
			break;
		case R.id.tv_send_msg:
			Intent intent = new Intent(this, MsgActivity.class);
			intent.putExtra("receiveID", receiveID);
			intent.putExtra("title", title);
			intent.putExtra("roleID", roleID);
			startActivity(intent);
			break;
		}
	}
}
