package com.solranex.neighbors.activity;

import com.solranex.neighbors.util.LoadingDialog;

/**
 * Comment sent: on success the input is cleared and the post and its comments are loaded again.
 */
class CommentCallback extends ResultCallback {
	final NeighborDetailActivity activity;

	CommentCallback(NeighborDetailActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onStart() {
		LoadingDialog.show(activity);
		// The dialog is shown before the request starts.
		super.onStart();
	}

	@Override
	void onSuccess() {
		activity.msgInput.setText("");
		activity.hideKeyboard(activity.msgInput);
		// initData loads the post and its comments again, so the new comment shows.
		activity.initData();
	}

	@Override
	public void onFinish() {
		// Dismissed when the request finishes.
		LoadingDialog.dismiss();
		super.onFinish();
	}
}
