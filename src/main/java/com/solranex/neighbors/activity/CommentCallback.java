package com.solranex.neighbors.activity;

import com.solranex.neighbors.util.JsonMapper;
import com.solranex.neighbors.util.LoadingDialog;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.MyInfoReturn;

/**
 * Comment sent: on success the input is cleared and the post and its comments are loaded again.
 */
class CommentCallback extends com.a.a.a.f {
	final NeighborDetailActivity activity;

	CommentCallback(NeighborDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		LoadingDialog.show(activity);
		super.a();
	}

	@Override
	public void a(int statusCode, String content) {
		LoadingDialog.dismiss();
		try {
			MyInfoReturn result = JsonMapper.getInstance().fromJson(content, MyInfoReturn.class);
			if ("1".equals(result.getSuccess())) {
				activity.msgInput.setText("");
				activity.hideKeyboard(activity.msgInput);
				activity.initData();
			}
			ToastUtils.show(activity, result.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.a(statusCode, content);
	}

	@Override
	public void a(Throwable error, String content) {
		LoadingDialog.dismiss();
		ToastUtils.showNetworkError(activity);
		super.a(error, content);
	}
}
