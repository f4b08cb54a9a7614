package neighbour;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in server paths for invite codes and registration: the invite-code list, checking a code,
 * binding a user to a code's community, and making an account by mail or by mobile.
 */
class RegisterRoutes {

	static void register(NeighbourServer server) {
		server.route("app/countityCheckUser/queryInfo.json", RegisterRoutes::codes);
		server.route("userinfo/verification.json", RegisterRoutes::verify);
		server.route("userinfo/codeBinding.json", RegisterRoutes::bind);
		server.route("userinfo/regisByemail.json", (s, p) -> register(s, p, true));
		server.route("userinfo/regisByMobile.json", (s, p) -> register(s, p, false));
	}

	/** The invite codes as the app's InviteCode reads them. */
	static Object codes(NeighbourServer server, Map<String, String> params) throws Exception {
		JSONArray codes = new JSONArray();
		JSONArray rows = server.table("inviteCodes");
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			codes.put(new JSONObject().put("identifyingCode", row.getString("identifyingCode"))
					.put("checkName", row.getString("checkName")).put("countent", row.getString("countent")));
		}
		return codes;
	}

	static Object verify(NeighbourServer server, Map<String, String> params) throws Exception {
		JSONObject code = server.find("inviteCodes", "identifyingCode", params.get("code"));
		if (code == null) {
			return NeighbourServer.result("0", "邀请码错误", "");
		}
		return NeighbourServer.result("1", "邀请码正确", code.getString("identifyingCode"));
	}

	/** Makes the code's community the user's own. */
	static Object bind(NeighbourServer server, Map<String, String> params) throws Exception {
		JSONObject code = server.find("inviteCodes", "identifyingCode", params.get("code"));
		JSONObject user = server.find("users", "id", params.get("userid"));
		if (code == null) {
			return NeighbourServer.result("0", "邀请码错误", "");
		}
		if (user == null) {
			return NeighbourServer.result("3", "此用户不存在", "");
		}
		user.put("isdefault", code.getInt("countityid"));
		user.put("defaCountityname", code.getString("checkName"));
		return NeighbourServer.result("1", "已加入" + code.getString("checkName"), "");
	}

	static Object register(NeighbourServer server, Map<String, String> params, boolean byMail) throws Exception {
		String name = params.getOrDefault("longname", "");
		String password = params.getOrDefault("password", "");
		JSONObject code = server.find("inviteCodes", "identifyingCode", params.get("code"));
		if (code == null) {
			return NeighbourServer.result("0", "邀请码错误", "");
		}
		if (!byMail && !UserRoutes.codeMatches(server, name, params.get("icode"))) {
			return NeighbourServer.result("0", "验证码错误", "");
		}
		if (server.find("users", "loginname", name) != null) {
			return NeighbourServer.result("2", "该账号已注册", "");
		}
		JSONObject user = new JSONObject().put("loginname", name).put("password", password)
				.put("username", "").put("sex", 0).put("age", 0).put("headimg", "").put("roleid", 0)
				.put("email", byMail ? name : "").put("address", "").put("signature", "").put("qqNo", "")
				.put("createTime", NeighbourServer.now()).put("is_binding", "1").put("integral", 0)
				.put("isdefault", code.getInt("countityid")).put("uuid", "").put("msgCount", "0")
				.put("defaCountityname", code.getString("checkName")).put("islogin", 0);
		server.insert("users", user);
		return NeighbourServer.result("1", "注册成功", "");
	}
}
