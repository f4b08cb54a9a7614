package com.solranex.neighbors.activity;

import android.content.Intent;

import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.JsonMapper;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.EreaInfo;
import com.solranex.neighbors.vo.MyInfoReturn;

/**
 * 切换小区的返回：成功时存为用户的小区，并重开主页，让各列表按新小区载入
 */
class ChangeAreaCallback extends com.a.a.a.f {
	final ChangeAreaActivity activity;
	final EreaInfo area;

	ChangeAreaCallback(ChangeAreaActivity activity, EreaInfo area) {
		this.activity = activity;
		this.area = area;
	}

	@Override
	public void a(int statusCode, String content) {
		try {
			MyInfoReturn vo = JsonMapper.getInstance().fromJson(content, MyInfoReturn.class);
			ToastUtils.show(activity, vo.getMessage());
			if ("1".equals(vo.getSuccess())) {
				AppPrefs.setCid(activity, area.getId());
				AppPrefs.setEreaName(activity, area.getName());
				Intent intent = new Intent(activity, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
				activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.a(statusCode, content);
	}

	@Override
	public void a(Throwable error, String content) {
		ToastUtils.showNetworkError(activity);
		super.a(error, content);
	}
}
