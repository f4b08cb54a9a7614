package com.solranex.neighbors.activity;

import com.solranex.neighbors.util.JsonMapper;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.CountityPrivateMsg;

import java.util.ArrayList;

/**
 * 对话私信列表的返回：交给页面显示
 */
class MsgListCallback extends com.a.a.a.f {
	final MsgActivity activity;

	MsgListCallback(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int statusCode, String content) {
		try {
			ArrayList<CountityPrivateMsg> list = (ArrayList<CountityPrivateMsg>) JsonMapper.getInstance()
					.fromJsonList(content, ArrayList.class, CountityPrivateMsg.class);
			activity.showMessages(list);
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
