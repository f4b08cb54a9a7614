/*
 * On success "1", empties MsgActivity's input and reloads the thread; ResultCallback still toasts
 * any message.
 */
package com.solranex.neighbors.activity;

/**
 * 发送私信的返回：成功时清空输入并重新载入对话
 */
class SendMsgCallback extends ResultCallback {
	final MsgActivity activity;

	SendMsgCallback(MsgActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	void onSuccess() {
		activity.msgInput.setText("");
		activity.loadMessages();
	}
}
