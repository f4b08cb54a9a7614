/*
 * Positive-button handler for the cart delete dialog: it removes the entry at the captured index
 * from the shared cart, refreshes the list, then asks the cart screen to recompute its total.
 */
package com.solranex.neighbors.adapter;

import android.content.DialogInterface;

import com.solranex.neighbors.activity.ShopCartActivity;
import com.solranex.neighbors.config.AppConfig;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
	final ShopCartAdapter adapter;
	final int position;

	ConfirmDeleteListener(ShopCartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppConfig.shopCartItems.remove(position);
		adapter.notifyDataSetChanged();
		((ShopCartActivity) adapter.context).updateTotalPrice();
	}
}
