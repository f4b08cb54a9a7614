package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the map SDK's overlay item base: its kind (h) and anchor point (g), written into
 * the bundle the renderer reads (anchor in the engine's plane).
 */
class j {

	GeoPoint g;
	j$a h;

	public Bundle toBundle(Bundle bundle) {
		bundle.putInt("type", h.ordinal());
		if (g != null) {
			GeoPoint pt = com.baidu.mapapi.utils.f.b(g);
			bundle.putInt("location_x", pt.getLongitudeE6());
			bundle.putInt("location_y", pt.getLatitudeE6());
		}
		return bundle;
	}
}
