/*
 * Runs checkout in two panels of one screen. The cart panel lists AppConfig.shopCartItems through
 * ShopCartAdapter with a total. Settling swaps it for the order panel, where OrderAdapter shows
 * the same items beside name, mobile and address fields. Submitting posts the form, the stored
 * total and the items serialised as JSON, and OrderSubmitCallback clears the cart and finishes
 * this screen on success. Back steps from the order panel to the cart panel before it leaves.
 */
package com.solranex.neighbors.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solranex.neighbors.R;
import com.solranex.neighbors.adapter.OrderAdapter;
import com.solranex.neighbors.adapter.ShopCartAdapter;
import com.solranex.neighbors.base.BaseActivity;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.DecimalMath;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.ShopCartItem;

import java.math.BigDecimal;

/**
 * 购物车：修改数量、删除商品，结算后填写收货信息提交订单
 */
public class ShopCartActivity extends BaseActivity {

	private ImageView backButton;
	private TextView titleView;
	private View cartPanel, orderPanel;
	private ListView cartList, orderList;
	private TextView totalView, orderTotalView;
	private TextView settleButton, submitButton;
	private EditText nameInput, mobileInput, addressInput;
	private OrderAdapter orderAdapter;
	/**
	 * Last computed total, rounded to two places; submitOrder sends this value, so it reflects the
	 * cart as of the last updateTotalPrice call.
	 */
	double total;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_shopcart);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initLayout() {
		backButton = (ImageView) findViewById(R.id.iv_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		cartPanel = findViewById(R.id.ll_cart);
		orderPanel = findViewById(R.id.ll_order);
		cartList = (ListView) findViewById(R.id.lv_shopcart);
		orderList = (ListView) findViewById(R.id.lv_order);
		totalView = (TextView) findViewById(R.id.tv_total_price);
		orderTotalView = (TextView) findViewById(R.id.tv_order_price);
		settleButton = (TextView) findViewById(R.id.tv_settle);
		submitButton = (TextView) findViewById(R.id.tv_submit);
		nameInput = (EditText) findViewById(R.id.et_name);
		mobileInput = (EditText) findViewById(R.id.et_mobile);
		addressInput = (EditText) findViewById(R.id.et_address);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		settleButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		titleView.setText(R.string.shopcart_title);
		cartList.setAdapter(new ShopCartAdapter(this));
		orderAdapter = new OrderAdapter(this);
		orderList.setAdapter(orderAdapter);
		// The name field starts with the stored username so it can be submitted without typing.
		nameInput.setText(AppPrefs.getUsername(this));
		updateTotalPrice();
	}

	/**
	 * 合计购物车中各商品小计
	 */
	public void updateTotalPrice() {
		// Reset first, since total is a field and this method may run more than once.
		total = 0;
		for (ShopCartItem item : AppConfig.shopCartItems) {
			// For example, subtotals 12.5 and 3.25 sum to 15.75; an empty cart leaves total at 0.
			total = DecimalMath.add(new BigDecimal(total), new BigDecimal(item.getTotal()));
		}
		total = DecimalMath.round(total, 2);
		// Concatenating the double gives Java's default text: 0 becomes "0.0" and 15.7 stays
		// "15.7", not "15.70".
		String price = getString(R.string.supermarket_price, total + "");
		totalView.setText(price);
		// Both panels get the same string, so the order panel's total always matches the cart's.
		orderTotalView.setText(price);
	}

	private void submitOrder() {
		String name = nameInput.getText().toString().trim();
		String mobile = mobileInput.getText().toString().trim();
		String address = addressInput.getText().toString().trim();
		RequestParams params = new RequestParams();
		params.put("userid", AppPrefs.getUserId(this) + "");
		params.put("countid", AppPrefs.getCid(this) + "");
		params.put("name", name);
		params.put("mobile", mobile);
		params.put("address", address);
		// The stored field is sent rather than a fresh sum, so it matches what the labels last
		// showed.
		params.put("orderPrice", total + "");
		try {
			// If the cart cannot be serialised, the exception is printed and nothing is posted.
			params.put("commList", jsonParser.listToJson(AppConfig.shopCartItems));
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// The callback shows a loading dialog while the request runs and, on success, finishes
		// this screen.
		httpClient.post(AppConfig.BASE_URL + "order/save.json", params,
				new OrderSubmitCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			// The keyboard is hidden through the tapped view before switching panels or leaving.
			hideKeyboard(v);
			// While the order panel shows, back only returns to the cart panel; from the cart
			// panel it leaves the screen.
			if (orderPanel.getVisibility() == View.VISIBLE) {
				orderPanel.setVisibility(View.GONE);
				cartPanel.setVisibility(View.VISIBLE);
			} else {
				finish();
			}
			break;
		case R.id.tv_settle:
			// Settling an empty cart stays on the cart panel and shows a toast.
			if (AppConfig.shopCartItems.size() == 0) {
				ToastUtils.show(this, R.string.shopcart_empty);
			} else {
				// Refreshed here because the shared cart may have changed on the cart panel since
				// the adapter was created.
				orderAdapter.notifyDataSetChanged();
				cartPanel.setVisibility(View.GONE);
				orderPanel.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.tv_submit:
			hideKeyboard(v);
			// Sends whatever the three fields hold after trimming; a reply other than "1" is shown
			// as the server's message by OrderSubmitCallback.
			submitOrder();
			break;
		default:
			break;
		}
	}
}
