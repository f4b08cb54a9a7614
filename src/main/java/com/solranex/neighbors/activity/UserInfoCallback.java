package com.solranex.neighbors.activity;

import com.solranex.neighbors.util.JsonMapper;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.LoginReturn;

/**
 * 用户资料的返回：有用户时显示，否则提示服务器的消息
 */
class UserInfoCallback extends com.a.a.a.f {
	final UserInfoActivity activity;

	UserInfoCallback(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int statusCode, String content) {
		try {
			LoginReturn vo = JsonMapper.getInstance().fromJson(content, LoginReturn.class);
			if (vo.getRsObject() != null) {
				activity.showUser(vo.getRsObject());
			} else {
				ToastUtils.show(activity, vo.getMessage());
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
