/*
 * Shows a banner's detail screen: the title text and an image loaded from the server, both taken
 * from the extras of the starting intent, with a back button that closes the screen.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.config.AppConfig;

/**
 * 活动 Banner 的详情：extra title 为活动名称，imgpath 为活动内容图片
 */
public class BannerActivity extends BaseActivity {

	private ImageView backButton;// 返回按钮
	private TextView titleView;// 标题
	private ImageView contentImage;// 活动内容

	@Override
	protected void initLayout() {
		backButton = (ImageView) findViewById(R.id.iv_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		contentImage = (ImageView) findViewById(R.id.iv_content);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		titleView.setText(getIntent().getStringExtra("title"));
		// imgpath is a path relative to AppConfig.BASE_URL, joined as plain strings, so a missing
		// extra gives a URL ending in "null".
		imageLoader.displayImage(AppConfig.BASE_URL + getIntent().getStringExtra("imgpath"), contentImage);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finishWithAnimation();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initLayout looks up iv_back, tv_title and iv_content in this layout, so it must only run
		// after this call.
		setContentView(R.layout.activity_banner);
		super.onCreate(savedInstanceState);
	}
}
