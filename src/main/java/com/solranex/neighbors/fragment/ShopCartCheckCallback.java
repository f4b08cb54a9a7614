/*
 * Handles the business-hours check made before the cart opens. A loading dialog shows when the
 * request starts and is dismissed on success or failure. A success body is parsed as MyInfoReturn,
 * and ShopCartActivity opens only when its success field equals "1".
 */
package com.solranex.neighbors.fragment;

import android.content.Intent;

import com.solranex.neighbors.R;
import com.solranex.neighbors.activity.ShopCartActivity;
import com.solranex.neighbors.util.LoadingDialog;
import com.solranex.neighbors.util.ResponseHandler;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.MyInfoReturn;

class ShopCartCheckCallback extends ResponseHandler {

	final SupermarketFragment fragment;

	ShopCartCheckCallback(SupermarketFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		LoadingDialog.show(fragment.getActivity());
		super.onStart();
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		LoadingDialog.dismiss();
		try {
			MyInfoReturn base = fragment.jsonParser.fromJson(content,
					MyInfoReturn.class);
			// A missing success field makes equals throw; the catch below only logs it, so neither
			// the cart nor a toast appears.
			boolean serving = base.getSuccess().equals("1");
			if (serving) {
				Intent intent = new Intent(fragment.getActivity(),
						ShopCartActivity.class);
				fragment.startActivity(intent);
			} else {
				// Any other value means the cart cannot be served now, and the user gets the
				// shopcart_gone message instead.
				ToastUtils.show(fragment.getActivity(),
						R.string.shopcart_gone);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onSuccess(statusCode, content);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		// The dialog is dismissed here as well, so a failed request does not leave it on screen.
		LoadingDialog.dismiss();
		super.onFailure(error, content);
	}

}
