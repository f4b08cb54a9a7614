/*
 * Handles a tap in the community list by passing the tapped entry of ChangeAreaActivity's areas to
 * chooseArea, which posts the switch to the server.
 */
package com.solranex.neighbors.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选中一个小区
 */
class AreaItemClickListener implements AdapterView.OnItemClickListener {
	final ChangeAreaActivity activity;

	AreaItemClickListener(ChangeAreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.chooseArea(activity.areas.get(position));
	}
}
