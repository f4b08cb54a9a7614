/*
 * Fetches the service terms for the id returned by AppPrefs.getCid and shows the content of the
 * first entry. initData sets the title and calls loadRule, which sends a GET through helper with
 * ServiceRuleCallback. When onResponse receives JSON, parseRule fills the rule text view before
 * the base class handles the response.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.HttpUtils;
import com.solranex.neighbors.vo.ServiceRule;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务条约页
 */
public class ServiceRuleActivity extends BaseActivity {
	private TextView titleView;

	private ImageView backIcon;

	private TextView ruleView;

	String ruleUrl;
	/**
	 * Parses the JSON as a list of ServiceRule and shows only the first item's content. Any
	 * failure is caught and printed, leaving the text unchanged: an empty list (get(0) throws), a
	 * null list or a malformed body.
	 */
	private void parseRule(String result){
		try {
			ArrayList<ServiceRule> rules = (ArrayList<ServiceRule>) jsonParser
					.fromJsonList(result, ArrayList.class,
							ServiceRule.class);
			ruleView.setText(rules.get(0).getContent());


		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadRule() {

		Map<String, String> map = new HashMap<String, String>();
        map.put("countityId",AppPrefs.getCid(this)+"");
		try {
			// The built URL is kept in ruleUrl as well as being used for the request.
			ruleUrl = HttpUtils.buildUrl(AppConfig.BASE_URL + "app/countityServiceTerms/queryInfo.json", map, "UTF-8");
			helper.get(ruleUrl, new ServiceRuleCallback(this));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_servicerule);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initLayout() {
		titleView = (TextView) findViewById(R.id.tv_title);
		backIcon = (ImageView) findViewById(R.id.iv_back);
		ruleView = (TextView) findViewById(R.id.tv_rule);
	}


	@Override
	public void onResponse(String url, String json, int id) {
		// Every response delivered here is treated as rule JSON and parsed before the base class
		// sees it.
		parseRule(json);
		super.onResponse(url, json, id);
	}

	@Override
	protected void initListeners() {
		backIcon.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		titleView.setText(R.string.title_ServiceRule);
		loadRule();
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
