/*
 * Handles a cart row's delete label by opening the confirmation dialog for the entry at its
 * position. Nothing is removed until the dialog's positive button is pressed.
 */
package com.solranex.neighbors.adapter;

import android.view.View;

import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.vo.ShopCartItem;

class ShopCartDeleteListener implements View.OnClickListener {
	final ShopCartAdapter adapter;
	final int position;

	ShopCartDeleteListener(ShopCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		ShopCartItem item = AppConfig.shopCartItems.get(position);
		adapter.confirmDelete(position, item);
	}
}
