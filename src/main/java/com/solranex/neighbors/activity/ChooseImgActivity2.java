/*
 * Offers picking an image from the gallery or cancelling. The gallery pick is started with request
 * code 1. When it returns RESULT_OK with data, that intent, holding the picked image's Uri, goes
 * back to the caller and this screen closes.
 */
package com.solranex.neighbors.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseActivity;

/**
 * 选择图片：从相册选一张，以结果码 1 返回图片的 Uri
 */
public class ChooseImgActivity2 extends BaseActivity {

	private TextView albumView;// 从相册选择
	private TextView cancelButton;// 取消

	@Override
	protected void initLayout() {
		albumView = (TextView) findViewById(R.id.tv_album);
		cancelButton = (TextView) findViewById(R.id.tv_cancel);
	}

	@Override
	protected void initListeners() {
		albumView.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_album:
			startActivityForResult(new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
			break;
		case R.id.tv_cancel:
			finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick, or one without data, leaves this screen open so the user can choose
		// again or cancel.
		if (resultCode == RESULT_OK && data != null) {
			// The caller receives result code 1, not RESULT_OK, so it has to test for 1.
			setResult(1, data);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_chooseimg);
		super.onCreate(savedInstanceState);
	}
}
