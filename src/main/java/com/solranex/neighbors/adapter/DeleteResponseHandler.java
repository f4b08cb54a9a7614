package com.solranex.neighbors.adapter;

/**
 * Removes the deleted row from the list once the response arrives.
 */
class DeleteResponseHandler extends com.a.a.a.f {
	final DeleteClickListener listener;

	DeleteResponseHandler(DeleteClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void a(int rspCode, String rspContent) {
				// Removal is by the position captured at bind time, then the list is redrawn.
				listener.adapter.users.remove(listener.position);
				listener.adapter.notifyDataSetChanged();
		super.a(rspCode, rspContent);
	}
}
