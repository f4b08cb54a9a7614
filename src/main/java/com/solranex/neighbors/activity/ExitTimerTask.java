package com.solranex.neighbors.activity;

import java.util.TimerTask;

/**
 * Two seconds after the first back press, the next one no longer exits.
 */
class ExitTimerTask extends TimerTask {
	final LoginActivity activity;

	ExitTimerTask(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The flag is static, so the next back press counts as a first press again.
		LoginActivity.backPressedOnce = false;
	}
}
