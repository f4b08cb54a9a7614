/*
 * Displays the logged-in user's profile entirely from values stored in AppPrefs, without a request
 * of its own. It shows the avatar, nickname, login name, age, qq, signature and area. The avatar
 * path is joined to BASE_URL and loaded through the shared imageLoader with the avatar display
 * options. The back icon finishes with animation, and the my-messages row opens MyMsgActivity on
 * top.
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

/**
 * 基本信息：登录用户保存的资料，可进入我的私信
 */
public class MyInfoActivity extends BaseActivity {

	private TextView titleView;

	private ImageView backIcon;

	private ImageView headImage;

	private TextView nickView;
	private TextView loginNameView;
	private TextView ageView;
	private TextView qqView;
	private TextView signatureView;
	private TextView ereaView;

	private TextView myMsgView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_myinfo);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initLayout() {
		titleView = (TextView) findViewById(R.id.tv_title);
		backIcon = (ImageView) findViewById(R.id.iv_back);
		headImage = (ImageView) findViewById(R.id.iv_userhead);
		nickView = (TextView) findViewById(R.id.tv_nick);
		loginNameView = (TextView) findViewById(R.id.tv_loginname);
		ageView = (TextView) findViewById(R.id.tv_age);
		qqView = (TextView) findViewById(R.id.tv_qq);
		signatureView = (TextView) findViewById(R.id.tv_signature);
		ereaView = (TextView) findViewById(R.id.tv_erea);
		myMsgView = (TextView) findViewById(R.id.tv_mymsg);
	}

	@Override
	protected void initListeners() {
		backIcon.setOnClickListener(this);
		myMsgView.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// Values are read once here, not on resume, so they show what AppPrefs held when the
		// screen was created.
		titleView.setText(R.string.title_myinfo);
		// The stored head value is appended to BASE_URL as it is, so it has to be a path under the
		// server root.
		imageLoader.displayImage(AppConfig.BASE_URL + AppPrefs.getHead(this), headImage, AppConfig.avatarOptions);
		nickView.setText(AppPrefs.getUsername(this));
		loginNameView.setText(AppPrefs.getLoginName(this));
		ageView.setText(AppPrefs.getAge(this));
		qqView.setText(AppPrefs.getQq(this));
		signatureView.setText(AppPrefs.getSignature(this));
		ereaView.setText(AppPrefs.getEreaName(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finishWithAnimation();
			break;
		case R.id.tv_mymsg:
			// Opened without finishing this screen, so back from the message list returns here.
			startActivity(new Intent(this, MyMsgActivity.class));
			break;
		}
	}
}
