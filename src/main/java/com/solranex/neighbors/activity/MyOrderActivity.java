/*
 * Lists the logged-in user's orders, fetched once in initData. Each order becomes one inflated row
 * added to a LinearLayout rather than a ListView. A row shows the order's number, time and total,
 * and nests its goods by asking a CommodityAdapter for each item view in turn and adding it to the
 * row's inner layout. The back icon uses a plain finish rather than finishWithAnimation.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solranex.neighbors.R;
import com.solranex.neighbors.adapter.CommodityAdapter;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.HttpUtils;
import com.solranex.neighbors.vo.CountityOrder;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的订单：每个订单显示订单号、时间、金额及其商品
 */
public class MyOrderActivity extends BaseActivity {

	private ImageView backButton;
	private TextView titleView;
	private LinearLayout orderLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_myorder);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initLayout() {
		backButton = (ImageView) findViewById(R.id.iv_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		orderLayout = (LinearLayout) findViewById(R.id.ll_orders);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		titleView.setText(R.string.myorder_title);
		Map<String, String> map = new HashMap<String, String>();
		map.put("userid", AppPrefs.getUserId(this) + "");
		try {
			String url = HttpUtils.buildUrl(AppConfig.BASE_URL
					+ "order/queryOrderByUserid.json", map, "UTF-8");
			// The url goes to the callback so onResponse receives it with the reply; the id is 0.
			httpClient.get(url, new ResponseCallback(this, url));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onResponse(String url, String json, int id) {
		try {
			ArrayList<CountityOrder> orders = (ArrayList<CountityOrder>) jsonParser
					.fromJsonList(json, ArrayList.class, CountityOrder.class);
			// Removes rows from any earlier response, so a second reply replaces the list instead
			// of appending duplicates.
			orderLayout.removeAllViews();
			for (CountityOrder order : orders) {
				// With a null parent the row root's layout_ attributes are dropped; addView later
				// gives it the container's default params.
				View row = View.inflate(this, R.layout.item_lv_myorder, null);
				((TextView) row.findViewById(R.id.tv_orderno)).setText(getString(
						R.string.order_no, order.getOrderNo()));
				((TextView) row.findViewById(R.id.tv_ordertime)).setText(order
						.getOrderTime());
				((TextView) row.findViewById(R.id.tv_orderprice)).setText(getString(
						R.string.supermarket_price, order.getOrderPrice()));
				// 订单中的商品逐行加入
				LinearLayout items = (LinearLayout) row.findViewById(R.id.ll_commodity);
				// The adapter serves only as a view factory: getView is called without a recycled
				// view and each result is added directly, so every item is laid out at once inside
				// a non-scrolling row.
				CommodityAdapter adapter = new CommodityAdapter(this, order.getCommList());
				for (int i = 0; i < adapter.getCount(); i++) {
					items.addView(adapter.getView(i, null, items));
				}
				orderLayout.addView(row);
			}
		} catch (Exception e) {
			// An exception partway through stops the loop, but the rows already added stay, since
			// removeAllViews ran before it.
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		default:
			break;
		}
	}
}
