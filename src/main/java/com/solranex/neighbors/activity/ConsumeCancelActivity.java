/*
 * Reuses the whole order screen and only replaces the title after the parent's initData has set
 * its own.
 */
package com.solranex.neighbors.activity;

import com.solranex.neighbors.R;

/**
 * 订单取消页：与订单完成页相同，只是标题不同
 */
public class ConsumeCancelActivity extends ConsumeOKActivity {

	@Override
	protected void initData() {
		super.initData();
		titleView.setText(R.string.title_consume_cancel);
	}

}
