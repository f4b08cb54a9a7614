package com.solranex.neighbors.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Right menu: basic info, points, orders, security, switch community, more.
 */
class RightMenuItemClickListener implements AdapterView.OnItemClickListener {
	final RightActivity activity;

	static final Class<?>[] screens = { MyInfoActivity.class, MyPointsActivity.class,
			MyOrderActivity.class, SecurityActivity.class, ChangeAreaActivity.class,
			MoreActivity.class };

	RightMenuItemClickListener(RightActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.startActivity(new Intent(activity, screens[position]));
	}
}
