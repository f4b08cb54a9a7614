/*
 * Handles the minus button for one cart row. A count above 1 drops by one, while a count of 1
 * opens the delete confirmation instead.
 */
package com.solranex.neighbors.adapter;

import android.view.View;

import com.solranex.neighbors.activity.ShopCartActivity;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.vo.ShopCartItem;

/**
 * 购物车商品减少按钮监听器
 */
class ShopCartDecreaseListener implements View.OnClickListener {
	final ShopCartAdapter adapter;
	final int position;

	ShopCartDecreaseListener(ShopCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// 强制隐藏输入法键盘
		adapter.hideKeyboard(v);
		// 数量减一
		ShopCartItem item = AppConfig.shopCartItems.get(position);
		// For example, 3 gives 2, which is stored; 1 gives 0, so the entry stays at 1 until the
		// dialog's positive button removes it.
		switch (item.getNum() - 1) {
		case 0:
			adapter.confirmDelete(position, item);
			break;
		default:
			item.setNum(item.getNum() - 1);
			break;
		}
		adapter.notifyDataSetChanged();
		((ShopCartActivity) adapter.context).updateTotalPrice();
	}

}
