package com.baidu.mapapi.utils;

/**
 * Stand-in for the map SDK's key check listener.
 */
public interface PermissionCheck$b {

	void onGetPermissionCheckResult(PermissionCheck$a checkResult);
}
