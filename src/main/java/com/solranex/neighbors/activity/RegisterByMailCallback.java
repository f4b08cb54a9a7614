package com.solranex.neighbors.activity;

import com.solranex.neighbors.util.AppPrefs;
import com.solranex.neighbors.util.JsonMapper;
import com.solranex.neighbors.util.ToastUtils;
import com.solranex.neighbors.util.UserSession;
import com.solranex.neighbors.vo.MyInfoReturn;

import java.util.Map;

/**
 * Answer to a registration (by mail or by mobile): shows the server's message; once the account
 * is made (success "1") the result 1 closes login and the new account logs in with the name and
 * password it was registered with.
 */
class RegisterByMailCallback extends com.a.a.a.f {

	final RegActivity activity;

	final Map<String, String> map;

	RegisterByMailCallback(RegActivity activity, Map<String, String> map) {
		this.activity = activity;
		this.map = map;
	}

	@Override
	public void a(String content) {
		try {
			MyInfoReturn vo = JsonMapper.getInstance().fromJson(content, MyInfoReturn.class);
			ToastUtils.show(activity, vo.getMessage());
			if ("1".equals(vo.getSuccess())) {
				activity.setResult(1);
				UserSession.login(map.get("longname"), map.get("password"), AppPrefs.getUuid(activity), activity, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.a(content);
	}

}
