/*
 * Shows one order. initData builds a GET URL for order/queryOrderByOrderNo.json with the orderNo
 * extra as a UTF-8 encoded query parameter. onResponse fills the number, time and price views and
 * lists the order's commodities. titleView is package-visible so ConsumeCancelActivity can change
 * the title.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.adapter.CommodityAdapter;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.HttpUtils;
import com.solranex.neighbors.vo.CountityOrder;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 订单完成页：显示推送的订单（extra "orderNo"）及其商品
 */
public class ConsumeOKActivity extends BaseActivity {

	TextView titleView;

	private ImageView backIcon;

	private TextView orderNoView;

	private TextView orderTimeView;

	private TextView orderPriceView;

	private ListView commodityList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_consume);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initLayout() {
		titleView = (TextView) findViewById(R.id.tv_title);
		backIcon = (ImageView) findViewById(R.id.iv_back);
		orderNoView = (TextView) findViewById(R.id.tv_order_no);
		orderTimeView = (TextView) findViewById(R.id.tv_order_time);
		orderPriceView = (TextView) findViewById(R.id.tv_order_price);
		commodityList = (ListView) findViewById(R.id.lv_commodity);
	}

	@Override
	protected void initListeners() {
		backIcon.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// Set first, so a subclass that calls super.initData can overwrite it afterwards.
		titleView.setText(R.string.title_consume_ok);
		Map<String, String> map = new HashMap<String, String>();
		map.put("orderNo", getIntent().getStringExtra("orderNo"));
		try {
			// If encoding fails, no request is sent and the views stay empty; the failure is only
			// logged.
			String url = HttpUtils.buildUrl(AppConfig.BASE_URL
					+ "order/queryOrderByOrderNo.json", map, "UTF-8");
			httpClient.get(url, new ResponseCallback(this, url));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 显示订单及其商品
	 */
	@Override
	public void onResponse(String url, String json, int id) {
		try {
			CountityOrder order = jsonParser.fromJson(json, CountityOrder.class);
			orderNoView.setText(getString(R.string.consume_order_no, order.getOrderNo()));
			orderTimeView.setText(getString(R.string.consume_order_time, order.getOrderTime()));
			orderPriceView.setText(getString(R.string.consume_order_price, order.getOrderPrice()));
			// A new CommodityAdapter is built for each answer, so a repeated load replaces the
			// list rather than adding to it.
			commodityList.setAdapter(new CommodityAdapter(this, order.getCommList()));
		} catch (Exception e) {
			e.printStackTrace();
		}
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
