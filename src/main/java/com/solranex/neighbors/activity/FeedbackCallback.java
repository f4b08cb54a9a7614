package com.solranex.neighbors.activity;

import com.solranex.neighbors.util.JsonMapper;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.MyInfoReturn;

/**
 * 提交反馈的返回：成功时清空输入，提示服务器的消息
 */
class FeedbackCallback extends com.a.a.a.f {
	final ResponseActivity activity;

	FeedbackCallback(ResponseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int statusCode, String content) {
		try {
			MyInfoReturn vo = JsonMapper.getInstance().fromJson(content, MyInfoReturn.class);
			if ("1".equals(vo.getSuccess())) {
				activity.responseInput.setText("");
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
