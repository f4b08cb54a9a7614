/*
 * Click handler for a message row that opens MsgActivity for the user at the stored position,
 * passing that user's id, username and role id as extras.
 */
package com.solranex.neighbors.adapter;

import android.content.Intent;
import android.view.View;

import com.solranex.neighbors.activity.MsgActivity;

class ChatClickListener implements View.OnClickListener {
	final UserMsgAdapter adapter;
	final int position;

	ChatClickListener(UserMsgAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The user is read from the adapter's list at click time, not at bind time.
		Intent intent = new Intent(adapter.context, MsgActivity.class);
		intent.putExtra("receiveID", adapter.users.get(position).getId());
		intent.putExtra("title", adapter.users.get(position).getUsername());
		intent.putExtra("roleID",adapter.users.get(position).getRoleid() );
		adapter.context.startActivity(intent);
	}
	
}
