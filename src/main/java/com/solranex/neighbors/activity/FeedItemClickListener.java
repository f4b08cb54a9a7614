package com.solranex.neighbors.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Tapping a comment row closes the keyboard of the comment input.
 */
class FeedItemClickListener implements AdapterView.OnItemClickListener {
	final NeighborDetailActivity activity;

	FeedItemClickListener(NeighborDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Any row tap closes the keyboard; the row itself opens nothing.
		activity.hideKeyboard(activity.msgInput);
	}
}
