package com.baidu.platform.comapi;

import android.content.Context;

/**
 * Stand-in for the map SDK's engine (no renderer is rebuilt): it only keeps the engine's state.
 * a_3 tells whether the engine is initialised; a(Context) initialises, a() starts, b() stops,
 * c() releases it.
 */
public class a_2 {

	public static boolean a_3 = false;

	private boolean running = false;

	public boolean a(Context context) {
		a_3 = context != null;
		return a_3;
	}

	public boolean a() {
		running = a_3;
		return running;
	}

	public boolean b() {
		boolean wasRunning = running;
		running = false;
		return wasRunning;
	}

	public void c() {
		running = false;
		a_3 = false;
	}
}
