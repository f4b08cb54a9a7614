package com.solranex.neighbors.activity;

import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.JsonMapper;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.MyInfoReturn;

/**
 * 修改手机号的返回：成功时新号码即为登录名，提示服务器的消息
 */
class ChangeNumCallback extends com.a.a.a.f {
	final SecurityActivity activity;
	final String newMobile;

	ChangeNumCallback(SecurityActivity activity, String newMobile) {
		this.activity = activity;
		this.newMobile = newMobile;
	}

	@Override
	public void a(int statusCode, String content) {
		try {
			MyInfoReturn vo = JsonMapper.getInstance().fromJson(content, MyInfoReturn.class);
			if ("1".equals(vo.getSuccess())) {
				AppPrefs.setLoginName(activity, newMobile);
			}
			ToastUtils.show(activity, vo.getMessage());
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
