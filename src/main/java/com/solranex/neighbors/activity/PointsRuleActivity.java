/*
 * Shows a static points-rule screen. The layout and title come from resources, and the back icon
 * is the only interactive element; tapping it closes the screen through the base class's animated
 * finish.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseActivity;

/**
 * 积分规则页面
 */
public class PointsRuleActivity extends BaseActivity {

	private TextView titleView;

	private ImageView backIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is inflated before super.onCreate, so any view lookups the base class
		// triggers during its own onCreate find these views.
		setContentView(R.layout.activity_pointsrule);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initLayout() {
		titleView = (TextView) findViewById(R.id.tv_title);
		backIcon = (ImageView) findViewById(R.id.iv_back);
	}

	@Override
	protected void initListeners() {
		backIcon.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		titleView.setText(R.string.title_pointsrule);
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
