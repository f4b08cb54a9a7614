/*
 * Shows one full-size image, loaded from the server path given in the intent, with the poster's
 * name, and closes on any tap on the image.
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
 * 查看大图：extra imgpath 为图片路径，imgname 为发布者；点图片关闭
 */
public class ZoomImageActivity extends BaseActivity {

	private ImageView imageView;// 大图
	private TextView nameView;// 发布者

	@Override
	protected void initLayout() {
		imageView = (ImageView) findViewById(R.id.iv_zoom);
		nameView = (TextView) findViewById(R.id.tv_name);
	}

	@Override
	protected void initListeners() {
		imageView.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		nameView.setText(getIntent().getStringExtra("imgname"));
		// The path extra is relative and is appended to BASE_URL.
		imageLoader.displayImage(AppConfig.BASE_URL + getIntent().getStringExtra("imgpath"), imageView);
	}

	@Override
	public void onClick(View v) {
		finishWithAnimation();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, whose initLayout looks the views up.
		setContentView(R.layout.activity_zoomimage);
		super.onCreate(savedInstanceState);
	}
}
