package com.baidu.mapapi;

/**
 * Stand-in for the map SDK's general listener: hears network errors and the key check's result.
 */
public interface MKGeneralListener {

	void onGetNetworkState(int iError);

	void onGetPermissionState(int iError);
}
