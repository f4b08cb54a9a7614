/*
 * Click handler for a row's delete button that posts the signed-in user's id and the listed user's
 * id to the private-message delete endpoint. The row leaves the list only once
 * DeleteResponseHandler sees success.
 */
package com.solranex.neighbors.adapter;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.solranex.neighbors.config.AppConfig;
import com.solranex.neighbors.util.AppPrefs;

class DeleteClickListener implements View.OnClickListener {
	final UserMsgAdapter adapter;
	final int position;

	DeleteClickListener(UserMsgAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		RequestParams rp = new RequestParams();
				// Both ids are sent as strings by concatenating them with an empty string.
				rp.put("userid", AppPrefs.getUserId(adapter.context)
						+ "");
				rp.put("reuserid", adapter.users.get(position)
						.getId() + "");
				adapter.sender
						.post(AppConfig.BASE_URL + "privatemsg/delete.json", rp,
								new DeleteResponseHandler(this));
	}
}
