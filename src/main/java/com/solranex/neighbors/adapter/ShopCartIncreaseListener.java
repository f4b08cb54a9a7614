/*
 * Handles the plus button for one cart row: it raises the count by one, then refreshes the list
 * and the cart total.
 */
package com.solranex.neighbors.adapter;

import android.view.View;

import com.solranex.neighbors.activity.ShopCartActivity;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.vo.ShopCartItem;

class ShopCartIncreaseListener implements View.OnClickListener {
	final ShopCartAdapter adapter;
	final int position;

	ShopCartIncreaseListener(ShopCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// 强制隐藏输入法键盘
		adapter.hideKeyboard(v);
		// 数量加一
		ShopCartItem item = AppConfig.shopCartItems.get(position);
		int num = item.getNum();
		// At 999 the count is set to 0, so the increment below yields 1; for example, 998 becomes
		// 999, and 999 becomes 1.
		if (num == 999) {
			num = 0;
		}
		// 数量上限为： 999
		item.setNum(++num);
		adapter.notifyDataSetChanged();
		((ShopCartActivity) adapter.context).updateTotalPrice();
	}
}
