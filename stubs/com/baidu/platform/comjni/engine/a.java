package com.baidu.platform.comjni.engine;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the map SDK's engine message hub: handlers register for a message code and get
 * every message the engine sends under it.
 */
public class a {

	private static final SparseArray<List<Handler>> handlers = new SparseArray<List<Handler>>();

	public static synchronized void a(int what, Handler handler) {
		List<Handler> list = handlers.get(what);
		if (list == null) {
			list = new ArrayList<Handler>();
			handlers.put(what, list);
		}
		if (!list.contains(handler)) {
			list.add(handler);
		}
	}

	public static synchronized void b(int what, Handler handler) {
		List<Handler> list = handlers.get(what);
		if (list != null) {
			list.remove(handler);
		}
	}

	/**
	 * Sends an engine message to every handler registered for its code.
	 */
	public static synchronized void a(int what, int arg1, int arg2) {
		List<Handler> list = handlers.get(what);
		if (list != null) {
			for (Handler handler : list) {
				Message.obtain(handler, what, arg1, arg2, null).sendToTarget();
			}
		}
	}
}
