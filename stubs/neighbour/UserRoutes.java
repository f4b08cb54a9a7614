package neighbour;

import org.json.JSONObject;

import java.util.Map;
import java.util.Random;

/**
 * Stand-in server paths for accounts: login, logout, verification codes, finding a password, and
 * the record of phone calls made from the app.
 */
class UserRoutes {

	static void register(NeighbourServer server) {
		server.route("userinfo/login.json", UserRoutes::login);
		server.route("userinfo/updateUserinfoIslogin.json", UserRoutes::logout);
		server.route("userinfo/verificationCode.json", UserRoutes::verificationCode);
		server.route("userinfo/findPassword.json", UserRoutes::findPassword);
		server.route("merchant/dialTelephone.json", UserRoutes::dial);
	}

	/** The user as the app's UserInfo reads it: every field, the password left out. */
	static JSONObject userInfo(JSONObject user) throws Exception {
		JSONObject info = new JSONObject(user.toString());
		info.put("password", "");
		info.remove("islogin");
		return info;
	}

	static Object login(NeighbourServer server, Map<String, String> params) throws Exception {
		String name = params.getOrDefault("longname", "");
		String password = params.getOrDefault("password", "");
		if (name.isEmpty()) {
			return NeighbourServer.result("5", "账号不能为空", null);
		}
		if (password.isEmpty()) {
			return NeighbourServer.result("4", "密码不能为空", null);
		}
		JSONObject user = server.find("users", "loginname", name);
		if (user == null) {
			return NeighbourServer.result("3", "此用户不存在", null);
		}
		if (!password.equals(user.getString("password"))) {
			return NeighbourServer.result("2", "密码错误", null);
		}
		user.put("islogin", 1);
		user.put("uuid", params.getOrDefault("uuid", ""));
		return NeighbourServer.result("1", "登录成功", userInfo(user));
	}

	static Object logout(NeighbourServer server, Map<String, String> params) throws Exception {
		JSONObject user = server.find("users", "loginname", params.get("longname"));
		if (user == null) {
			return NeighbourServer.result("3", "此用户不存在", null);
		}
		user.put("islogin", 0);
		return NeighbourServer.result("1", "已退出", "");
	}

	static Object verificationCode(NeighbourServer server, Map<String, String> params) throws Exception {
		String phone = params.getOrDefault("longname", "");
		if (!phone.matches("1\\d{10}")) {
			return NeighbourServer.result("0", "手机号格式不正确", "");
		}
		JSONObject code = server.find("verificationCodes", "longname", phone);
		if (code == null) {
			code = server.insert("verificationCodes", new JSONObject().put("longname", phone));
		}
		code.put("code", String.format("%06d", new Random().nextInt(1000000)));
		return NeighbourServer.result("1", "验证码已发送", "");
	}

	/** Whether the code is the last one issued for the phone number. */
	static boolean codeMatches(NeighbourServer server, String phone, String code) throws Exception {
		JSONObject issued = server.find("verificationCodes", "longname", phone);
		return issued != null && issued.getString("code").equals(code);
	}

	static Object findPassword(NeighbourServer server, Map<String, String> params) throws Exception {
		String phone = params.getOrDefault("longname", "");
		JSONObject user = server.find("users", "loginname", phone);
		if (user == null) {
			return NeighbourServer.result("3", "此用户不存在", "");
		}
		if (!codeMatches(server, phone, params.get("icode"))) {
			return NeighbourServer.result("0", "验证码错误", "");
		}
		user.put("password", params.get("newpass"));
		return NeighbourServer.result("1", "密码已重置", "");
	}

	static Object dial(NeighbourServer server, Map<String, String> params) throws Exception {
		JSONObject call = new JSONObject(params);
		call.put("time", NeighbourServer.now());
		server.insert("calls", call);
		return NeighbourServer.result("1", "", "");
	}
}
