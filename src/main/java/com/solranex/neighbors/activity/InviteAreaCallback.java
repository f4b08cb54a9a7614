package com.solranex.neighbors.activity;

import com.solranex.neighbors.util.JsonMapper;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.vo.MyInfoReturn;

/**
 * A logged-in user's invite code binds its community: shows the server's message and closes the
 * screen when the binding is done (success "1").
 */
class InviteAreaCallback extends com.a.a.a.f {

	final InviteActivity activity;

	InviteAreaCallback(InviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(String content) {
		try {
			MyInfoReturn vo = JsonMapper.getInstance().fromJson(content, MyInfoReturn.class);
			ToastUtils.show(activity, vo.getMessage());
			if ("1".equals(vo.getSuccess())) {
				activity.finishWithAnimation();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.a(content);
	}

}
