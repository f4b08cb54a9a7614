package com.solranex.neighbors.activity;

import com.solranex.neighbors.util.JsonMapper;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.UserInfo;

import java.util.ArrayList;

/**
 * 私信对话列表的返回：交给页面显示
 */
class UserMsgListCallback extends com.a.a.a.f {
	final MyMsgActivity activity;

	UserMsgListCallback(MyMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int statusCode, String content) {
		try {
			ArrayList<UserInfo> list = (ArrayList<UserInfo>) JsonMapper.getInstance()
					.fromJsonList(content, ArrayList.class, UserInfo.class);
			activity.showUsers(list);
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
