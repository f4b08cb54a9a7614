package com.baidu.mapapi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stand-in for the map SDK's engine message handler: hands each message to its BMapManager.
 */
class a extends Handler {

	final BMapManager manager;

	a(BMapManager manager) {
		super(Looper.getMainLooper());
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		manager.handleEngineMessage(msg);
	}
}
