package com.baidu.mapapi.map;

/**
 * Stand-in for the map SDK's geometry types of a graphic.
 */
enum Geometry$a {
	dot, circle, polyline, arc, polygon
}
