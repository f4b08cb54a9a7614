package com.solranex.neighbors.activity;

/**
 * Asks the server to send a verification code to the number: "get code" stays disabled while the
 * request runs, then the server's message is shown.
 */
class VerificationCodeCallback extends ResultCallback {
	final RegActivity activity;

	VerificationCodeCallback(RegActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onStart() {
		// Disabled before the request starts, so the code can't be asked for twice at once;
		// onFinish enables it again.
		activity.checkCodeView.setEnabled(false);
		super.onStart();
	}

	@Override
	public void onFinish() {
		activity.checkCodeView.setEnabled(true);
		super.onFinish();
	}
}
