package com.solranex.neighbors.activity;

/**
 * Shows the server's answer; a reset password closes the screen.
 */
class FindPasswordCallback extends ResultCallback {
	final FindPasswordActivity activity;
	final boolean finishOnSuccess;

	FindPasswordCallback(FindPasswordActivity activity, boolean finishOnSuccess) {
		super(activity);
		this.activity = activity;
		this.finishOnSuccess = finishOnSuccess;
	}

	@Override
	void onSuccess() {
		// After a code request the screen stays open so the code can be entered.
		if (finishOnSuccess) {
			activity.finishWithAnimation();
		}
	}
}
