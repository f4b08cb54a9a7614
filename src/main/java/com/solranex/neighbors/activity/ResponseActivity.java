/*
 * Lets the user type feedback and submit it in a POST, and the back icon closes the screen. The
 * submit handler rejects text that is blank after trimming, then sends the untrimmed text with the
 * saved user id, and FeedbackCallback handles the reply.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.ToastUtils;

/**
 * 피드백
 */
public class ResponseActivity extends BaseActivity {
	private TextView titleView;

	private ImageView backIcon;

	private TextView okView;

	EditText responseInput;

	/**
	 * Both opinion and newuserid go in the POST body rather than the URL. The user id becomes text
	 * by concatenation with an empty string.
	 */
	private void submitFeedback(String opinion){
        RequestParams params = new RequestParams();
		params.put("opinion", opinion);
		params.put("newuserid", AppPrefs.getUserId(this) + "");
		httpClient.post(AppConfig.BASE_URL + "userinfo/saveFeedback.json", params,
				new FeedbackCallback(ResponseActivity.this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_response);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initLayout() {
		titleView = (TextView) findViewById(R.id.tv_title);
		backIcon = (ImageView) findViewById(R.id.iv_back);
		okView = (TextView) findViewById(R.id.tv_ok);
		responseInput = (EditText) findViewById(R.id.et_response);
	}

	@Override
	protected void initListeners() {
		backIcon.setOnClickListener(this);
		okView.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		titleView.setText(R.string.title_respose);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finishWithAnimation();
			break;
		case R.id.tv_ok:
			String content = responseInput.getText().toString();
			// Trimming is used only for this check. Input of just spaces is rejected, but leading
			// or trailing spaces in real text are still sent. The early return skips the break
			// with the same effect.
			if (TextUtils.isEmpty(content.trim())) {
				ToastUtils.show(this, R.string.toast_content_empty);
				return;
			}
			submitFeedback(content);
			break;
		default:
			break;
		}
	}
}
