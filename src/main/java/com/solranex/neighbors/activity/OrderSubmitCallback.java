/*
 * Handles the reply to an order posted from ShopCartActivity. A loading dialog appears when the
 * request starts and is dismissed on both success and failure. A success of "1" empties the shared
 * AppConfig.shopCartItems, toasts the new order number from rsObject and finishes the cart screen.
 * Any other value toasts the server's message, and a network failure shows the network-error
 * toast.
 */
package com.solranex.neighbors.activity;

import com.solranex.neighbors.R;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.JsonMapper;
import com.solranex.neighbors.util.LoadingDialog;
import com.solranex.neighbors.util.ResponseHandler;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.CodeReturn;

/**
 * On success "1" the cart is emptied, the order number is shown and the cart screen closes;
 * otherwise the server's message is shown.
 */
class OrderSubmitCallback extends ResponseHandler {

	final ShopCartActivity activity;

	OrderSubmitCallback(ShopCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		LoadingDialog.show(activity);
		super.onStart();
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		LoadingDialog.dismiss();
		try {
			CodeReturn result = JsonMapper.getInstance().fromJson(content, CodeReturn.class);
			// equals is called on getSuccess, so a reply without a success field throws and is
			// caught, leaving the cart and screen unchanged.
			if (result.getSuccess().equals("1")) {
				AppConfig.shopCartItems.clear();
				ToastUtils.show(activity, activity.getString(R.string.order_success,
						result.getRsObject().getOrderNo()));
				activity.finish();
			} else {
				ToastUtils.show(activity, result.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The dismiss has already run, and super is still called even when parsing failed, because
		// the exception is caught above.
		super.onSuccess(statusCode, content);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		LoadingDialog.dismiss();
		ToastUtils.showNetworkError(activity);
		super.onFailure(error, content);
	}
}
