package com.baidu.mapapi.map;

import android.os.Bundle;

/**
 * Stand-in for the map SDK's outline of a graphic: a width and a colour.
 */
public class Symbol$Stroke {

	public int strokeWidth;
	public Symbol$Color color;

	public Symbol$Stroke(int strokeWidth, Symbol$Color color) {
		this.strokeWidth = strokeWidth;
		this.color = color;
	}

	Bundle a(Bundle bundle) {
		bundle.putInt("width", strokeWidth);
		bundle.putBundle("color", color.a(new Bundle()));
		return bundle;
	}
}
