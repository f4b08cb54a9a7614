package com.solranex.neighbors.activity;

import com.solranex.neighbors.util.LoadingDialog;

/**
 * New post answer: shows the server's message; on success the screen closes, otherwise the publish
 * button can be pressed again.
 */
class PublishCallback extends ResultCallback {
	final NewPostActivity activity;

	PublishCallback(NewPostActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	void onSuccess() {
		activity.finishWithAnimation();
	}

	@Override
	public void onFinish() {
		LoadingDialog.dismiss();
		// Re-enabled on every finish, success or failure, so a failed post can be sent again.
		activity.publishView.setClickable(true);
		super.onFinish();
	}
}
