/*
 * Reports the map SDK's callbacks to one MapActivity: every network report toasts a network error,
 * whatever its code.
 */
package com.solranex.neighbors.activity;

import com.baidu.mapapi.MKGeneralListener;
import com.solranex.neighbors.util.ToastUtils;

/**
 * 地图 SDK 的网络与密钥验证结果
 */
class MapGeneralListener implements MKGeneralListener {

	final MapActivity activity;

	MapGeneralListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetNetworkState(int iError) {
		ToastUtils.showNetworkError(activity);
	}

	@Override
	public void onGetPermissionState(int iError) {
		// Zero is the only permission code treated as a passed key check.
		if (iError != 0) {
			activity.showMapUnavailable();
		}
	}
}
