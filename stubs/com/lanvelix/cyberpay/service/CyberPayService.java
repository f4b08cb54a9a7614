package com.lanvelix.cyberpay.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the CyberPay pay service (billing). No payment can be made here: every request is
 * answered "unpaid" through the registered callbacks. Only a test's own call to setPaid makes it
 * answer "paid".
 */
public class CyberPayService extends Service {

	static boolean paid = false;

	private final CyberPayBinder binder = new CyberPayBinder();

	/** For tests only. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
}
