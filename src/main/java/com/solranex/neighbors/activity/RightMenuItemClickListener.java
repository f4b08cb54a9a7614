/*
 * Maps a row position in RightActivity's menu list to the screen it opens, each started with a
 * plain intent from that activity. Positions 0 to 5 open info, points, orders, security, area
 * change and more. Any other position does nothing, so the list's order has to match these cases.
 */
package com.solranex.neighbors.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Right menu: basic info, points, orders, security, switch community, more.
 */
class RightMenuItemClickListener implements AdapterView.OnItemClickListener {
	final RightActivity activity;

	RightMenuItemClickListener(RightActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
		case 0:
			activity.startActivity(new Intent(activity, MyInfoActivity.class));
			break;
		case 1:
			activity.startActivity(new Intent(activity, MyPointsActivity.class));
			break;
		case 2:
			activity.startActivity(new Intent(activity, MyOrderActivity.class));
			break;
		case 3:
			activity.startActivity(new Intent(activity, SecurityActivity.class));
			break;
		case 4:
			activity.startActivity(new Intent(activity, ChangeAreaActivity.class));
			break;
		case 5:
			activity.startActivity(new Intent(activity, MoreActivity.class));
			break;
		}
	}
}
