/*
 * Opens the commodity detail screen for one commodity captured at bind time, passing its content
 * text and name as intent extras.
 */
package com.solranex.neighbors.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.neighbors.activity.ShangpinDetailActivity;
import com.solranex.neighbors.vo.CountityCommodity;

class CommodityDetailClickListener implements View.OnClickListener {
	final SupermarketAdapter adapter;
	final CountityCommodity commodity;

	CommodityDetailClickListener(SupermarketAdapter adapter,
			CountityCommodity commodity) {
		this.adapter = adapter;
		this.commodity = commodity;
	}

	@Override
	public void onClick(View v) {
		// 查看商品详情
		String content = commodity.getCoente();
		// Started from the adapter's context without extra intent flags, which works when that
		// context is an activity.
		Intent detail = new Intent(adapter.context, ShangpinDetailActivity.class);

		detail.putExtra("content", content);
		detail.putExtra("name", commodity.getcName());
		
		adapter.context.startActivity(detail);
	}
}
