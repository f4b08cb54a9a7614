/*
 * Handles the server's answer to a community change. On success it stores the community's id and
 * name in AppPrefs, then starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which drops the
 * activities above an existing MainActivity, and closes this screen.
 */
package com.solranex.neighbors.activity;

import android.content.Intent;

import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.vo.EreaInfo;

/**
 * 切换小区的返回：成功时存为用户的小区，并重开主页，让各列表按新小区载入
 */
class ChangeAreaCallback extends ResultCallback {
	final ChangeAreaActivity activity;
	final EreaInfo area;

	ChangeAreaCallback(ChangeAreaActivity activity, EreaInfo area) {
		super(activity);
		this.activity = activity;
		this.area = area;
	}

	@Override
	void onSuccess() {
		AppPrefs.setCid(activity, area.getId());
		AppPrefs.setEreaName(activity, area.getName());
		Intent intent = new Intent(activity, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
