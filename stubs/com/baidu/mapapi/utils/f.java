package com.baidu.mapapi.utils;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the map SDK's coordinate conversion: a point in degrees to the engine's plane
 * (spherical Mercator, in metres; x in the longitude, y in the latitude).
 */
public class f {

	private static final double EARTH_RADIUS = 6378137.0;

	public static GeoPoint b(GeoPoint pt) {
		double lon = Math.toRadians(pt.getLongitudeE6() / 1E6);
		double lat = Math.toRadians(pt.getLatitudeE6() / 1E6);
		double x = EARTH_RADIUS * lon;
		double y = EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + lat / 2));
		return new GeoPoint((int) Math.round(y), (int) Math.round(x));
	}
}
