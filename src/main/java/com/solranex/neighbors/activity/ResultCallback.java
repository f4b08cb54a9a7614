/*
 * Base for requests whose reply carries a success flag, a message and rsObject. The body is parsed
 * as MyInfoReturn, and the no-argument onSuccess hook runs when success is "1". Any non-empty
 * message is then toasted, whatever the flag. Subclasses override only the hook.
 */
package com.solranex.neighbors.activity;

import android.content.Context;

import com.solranex.neighbors.util.JsonMapper;
import com.solranex.neighbors.util.ResponseHandler;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.MyInfoReturn;

import org.telrolor.StringHelper;

/**
 * 返回 {success, message, rsObject} 的请求：success 为 "1" 时执行 onSuccess，再提示服务器的消息（有的话）
 */
class ResultCallback extends ResponseHandler {
	final Context context;

	ResultCallback(Context context) {
		this.context = context;
	}

	void onSuccess() {
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		try {
			MyInfoReturn vo = JsonMapper.getInstance().fromJson(content, MyInfoReturn.class);
			// Comparing from the literal keeps a missing success field from throwing; it simply
			// counts as not successful.
			if ("1".equals(vo.getSuccess())) {
				onSuccess();
			}
			if (!StringHelper.isEmpty(vo.getMessage())) {
				ToastUtils.show(context, vo.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onSuccess(statusCode, content);
	}

	@Override
	public void onFailure(Throwable error, String content) {
		ToastUtils.showNetworkError(context);
		super.onFailure(error, content);
	}
}
