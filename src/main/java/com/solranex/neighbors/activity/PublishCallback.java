package com.solranex.neighbors.activity;

import com.solranex.neighbors.util.JsonMapper;
import com.solranex.neighbors.util.LoadingDialog;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.MyInfoReturn;

/**
 * New post answer: shows the server's message; on success the screen closes, otherwise the publish
 * button can be pressed again.
 */
class PublishCallback extends com.a.a.a.f {
	final NewPostActivity activity;

	PublishCallback(NewPostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int statusCode, String content) {
		LoadingDialog.dismiss();
		try {
			MyInfoReturn result = JsonMapper.getInstance().fromJson(content, MyInfoReturn.class);
			ToastUtils.show(activity, result.getMessage());
			if ("1".equals(result.getSuccess())) {
				activity.finishWithAnimation();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.publishView.setClickable(true);
		super.a(statusCode, content);
	}

	@Override
	public void a(Throwable error, String content) {
		LoadingDialog.dismiss();
		ToastUtils.showNetworkError(activity);
		activity.publishView.setClickable(true);
		super.a(error, content);
	}
}
