package com.baidu.mapapi.map;

import android.os.Bundle;

/**
 * Stand-in for the map SDK's colour of a graphic: red, green, blue and alpha (0-255).
 */
public class Symbol$Color {

	public int red;
	public int green;
	public int blue;
	public int alpha;

	public Symbol$Color(int alpha, int red, int green, int blue) {
		this.alpha = alpha;
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	Bundle a(Bundle bundle) {
		bundle.putInt("red", red);
		bundle.putInt("green", green);
		bundle.putInt("blue", blue);
		bundle.putInt("alpha", alpha);
		return bundle;
	}
}
