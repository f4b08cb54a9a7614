package com.lanvelix.cyberpay.service;

import android.os.IBinder;
import android.os.RemoteException;

import com.lanvelix.cyberpay.aidl.ICyberPay$Stub;
import com.lanvelix.cyberpay.aidl.ICyberPayRegister;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in pay service's side of ICyberPay: keeps the registered callbacks and answers each pay
 * request to all of them, "unpaid" unless a test set CyberPayService paid.
 */
class CyberPayBinder extends ICyberPay$Stub {

	private final List<ICyberPayRegister> callbacks = new ArrayList<ICyberPayRegister>();

	@Override
	public void pay(String payInfo) throws RemoteException {
		String result = CyberPayService.paid ? "paid" : "unpaid";
		for (ICyberPayRegister callback : snapshot()) {
			callback.payEnd(result);
		}
	}

	@Override
	public synchronized void registerCallBack(ICyberPayRegister callback) {
		if (callback != null && indexOf(callback.asBinder()) < 0) {
			callbacks.add(callback);
		}
	}

	@Override
	public synchronized void unregisterCallBack(ICyberPayRegister callback) {
		if (callback != null) {
			int index = indexOf(callback.asBinder());
			if (index >= 0) {
				callbacks.remove(index);
			}
		}
	}

	private synchronized List<ICyberPayRegister> snapshot() {
		return new ArrayList<ICyberPayRegister>(callbacks);
	}

	private int indexOf(IBinder binder) {
		for (int i = 0; i < callbacks.size(); i++) {
			if (callbacks.get(i).asBinder() == binder) {
				return i;
			}
		}
		return -1;
	}
}
