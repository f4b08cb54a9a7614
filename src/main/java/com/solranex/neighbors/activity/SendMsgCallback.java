package com.solranex.neighbors.activity;

import com.solranex.neighbors.util.JsonMapper;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.MyInfoReturn;

/**
 * 发送私信的返回：成功时清空输入并重新载入对话，否则提示服务器的消息
 */
class SendMsgCallback extends com.a.a.a.f {
	final MsgActivity activity;

	SendMsgCallback(MsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int statusCode, String content) {
		try {
			MyInfoReturn vo = JsonMapper.getInstance().fromJson(content, MyInfoReturn.class);
			if ("1".equals(vo.getSuccess())) {
				activity.msgInput.setText("");
				activity.loadMessages();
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
