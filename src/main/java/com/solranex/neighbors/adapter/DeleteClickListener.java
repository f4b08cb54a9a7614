package com.solranex.neighbors.adapter;

import android.view.View;

import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.AppPrefs;

/**
 * Asks the server to delete the conversation between the logged-in user and the row's user.
 */
class DeleteClickListener implements View.OnClickListener {
	final UserMsgAdapter adapter;
	final int position;

	DeleteClickListener(UserMsgAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		com.a.a.a.i rp = new com.a.a.a.i();
				// Both ids are sent as strings, built by concatenating with an empty string.
				rp.a("userid", AppPrefs.getUserId(adapter.context)
						+ "");
				rp.a("reuserid", adapter.users.get(position)
						.getId() + "");
				adapter.sender
						.a(AppConfig.BASE_URL + "privatemsg/delete.json", rp,
								new DeleteResponseHandler(this));
	}
}
