package com.solranex.neighbors.activity;

/**
 * A logged-in user's invite code binds its community: shows the server's message and closes the
 * screen when the binding is done (success "1").
 */
class InviteAreaCallback extends ResultCallback {
	final InviteActivity activity;

	InviteAreaCallback(InviteActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	void onSuccess() {
		// The server's message has been shown; only a completed binding closes the screen.
		activity.finishWithAnimation();
	}
}
