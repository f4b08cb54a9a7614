/*
 * After feedback is accepted, empties ResponseActivity's feedback input so the same text is not
 * sent again.
 */
package com.solranex.neighbors.activity;

/**
 * 提交反馈的返回：成功时清空输入
 */
class FeedbackCallback extends ResultCallback {
	final ResponseActivity activity;

	FeedbackCallback(ResponseActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	void onSuccess() {
		activity.responseInput.setText("");
	}
}
