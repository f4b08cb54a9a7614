/*
 * Reached from the right menu's last entry, this screen routes taps on four text rows to the help,
 * feedback, terms and guide screens. The back icon closes it with the base class's animation.
 * Every row registers this activity as its click listener, so onClick dispatches on the tapped
 * view's id.
 */
package com.solranex.neighbors.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseActivity;

/**
 * 更多：帮助、意见反馈、服务条款、引导页
 */
public class MoreActivity extends BaseActivity {

	private TextView titleView;

	private ImageView backIcon;

	private TextView helpView;
	private TextView responseView;
	private TextView serviceRuleView;
	private TextView guideView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_more);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initLayout() {
		titleView = (TextView) findViewById(R.id.tv_title);
		backIcon = (ImageView) findViewById(R.id.iv_back);
		helpView = (TextView) findViewById(R.id.tv_help);
		responseView = (TextView) findViewById(R.id.tv_response);
		serviceRuleView = (TextView) findViewById(R.id.tv_servicerule);
		guideView = (TextView) findViewById(R.id.tv_guide);
	}

	@Override
	protected void initListeners() {
		backIcon.setOnClickListener(this);
		helpView.setOnClickListener(this);
		responseView.setOnClickListener(this);
		serviceRuleView.setOnClickListener(this);
		guideView.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		titleView.setText(R.string.title_more);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finishWithAnimation();
			break;
		case R.id.tv_help:
			// Help, feedback and terms open on top of this screen, so back returns here; only the
			// guide entry finishes it.
			startActivity(new Intent(this, HelpActivity.class));
			break;
		case R.id.tv_response:
			startActivity(new Intent(this, ResponseActivity.class));
			break;
		case R.id.tv_servicerule:
			startActivity(new Intent(this, ServiceRuleActivity.class));
			break;
		case R.id.tv_guide:
			// 从应用内打开引导页，看完关闭回到主页
			Intent intent = new Intent(this, GuideActivity.class);
			// The "from" value 1 is the only marker set here; GuideActivity decides what it means.
			intent.putExtra("from", 1);
			startActivity(intent);
			// Finishing removes this menu from the back stack, so closing the guide does not land
			// back on it.
			finish();
			break;
		}
	}
}
