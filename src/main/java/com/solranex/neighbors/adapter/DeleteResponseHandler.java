package com.solranex.neighbors.adapter;

import com.solranex.neighbors.util.ResponseHandler;
import com.solranex.neighbors.vo.UserInfo;

/**
 * Removes the deleted row from the list once the response arrives.
 */
class DeleteResponseHandler extends ResponseHandler {
	final DeleteClickListener listener;
	final UserInfo user;

	DeleteResponseHandler(DeleteClickListener listener) {
		this.listener = listener;
		this.user = listener.adapter.users.get(listener.position);
	}

	@Override
	public void onSuccess(int rspCode, String rspContent) {
				// Removal is of the user whose row was tapped, wherever that row now stands, then the
				// list is redrawn.
				listener.adapter.users.remove(user);
				listener.adapter.notifyDataSetChanged();
		super.onSuccess(rspCode, rspContent);
	}
}
