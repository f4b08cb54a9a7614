/*
 * Adds the commodity at a fixed list row to the app-wide cart list, or raises its quantity by one
 * if an equal entry is already there. Each entry is capped at 999, and a toast shows in every
 * case.
 */
package com.solranex.neighbors.adapter;

import android.view.View;

import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.CountityCommodity;
import com.solranex.neighbors.vo.ShopCartItem;

class AddToCartListener implements View.OnClickListener {
	final SupermarketAdapter adapter;
	final int position;
	AddToCartListener(SupermarketAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// 没有加入购物车时
		CountityCommodity commodity = adapter.commodities.get(position);
		// New entries start at quantity 1. The contains and indexOf calls below rely on
		// ShopCartItem.equals to decide whether this is the same item.
		ShopCartItem item = new ShopCartItem(commodity.getcName(),
				commodity.getPirce(), 1, commodity.getIs_activity(),commodity.getId());
		if (!AppConfig.shopCartItems.contains(item)) {
			AppConfig.shopCartItems.add(item);
			ToastUtils.show(adapter.context, commodity
					.getcName()
					+ "加入购物车");
		} else {
			int index = AppConfig.shopCartItems.indexOf(item);
			ShopCartItem cartItem = AppConfig.shopCartItems.get(index);
			int num = cartItem.getNum();
			// At 999 the count is left unchanged and only the limit toast shows; for example, 998
			// becomes 999, and the next tap stops there.
			if (num == 999) {
				ToastUtils.show(adapter.context,
						"已达到单件商品最大数量999");
			} else {
				num += 1;
				cartItem.setNum(num);
				ToastUtils.show(adapter.context, commodity
						.getcName()
						+ "加入购物车");
			}
		}
	}
}
