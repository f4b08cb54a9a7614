package com.baidu.mapapi.map;

/**
 * Stand-in for the map SDK's overlay item kinds.
 */
enum j$a {
	marker, graphic
}
