package neighbour;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in server paths for the account screens: password and phone number changes, feedback,
 * community service terms, another user's info, private messages and conversations, points and
 * switching the user's community.
 */
class AccountRoutes {

	static void register(NeighbourServer server) {
		server.route("userinfo/updatePassword.json", AccountRoutes::updatePassword);
		server.route("userinfo/updateMobile.json", AccountRoutes::updateMobile);
		server.route("userinfo/saveFeedback.json", AccountRoutes::saveFeedback);
		server.route("app/countityServiceTerms/queryInfo.json", AccountRoutes::serviceTerms);
		server.route("userinfo/queryUserinfo.json", AccountRoutes::userInfo);
		server.route("privatemsg/queryList.json", AccountRoutes::messages);
		server.route("privatemsg/save.json", AccountRoutes::sendMessage);
		server.route("privatemsg/queryUserList.json", AccountRoutes::conversations);
		server.route("privatemsg/delete.json", AccountRoutes::deleteConversation);
		server.route("userinfo/queryIntegral.json", AccountRoutes::points);
		server.route("countity/queryList.json", (s, p) -> NeighbourServer.result("1", "", s.table("communities")));
		server.route("userinfo/updateCountity.json", AccountRoutes::updateCommunity);
	}

	static Object updatePassword(NeighbourServer server, Map<String, String> params) throws Exception {
		JSONObject user = server.find("users", "id", params.get("newuserid"));
		if (user == null || !user.getString("password").equals(params.get("oldpass"))) {
			return NeighbourServer.result("2", "原密码错误", "");
		}
		user.put("password", params.get("newpass"));
		return NeighbourServer.result("1", "密码修改成功", "");
	}

	static Object updateMobile(NeighbourServer server, Map<String, String> params) throws Exception {
		JSONObject user = server.find("users", "id", params.get("newuserid"));
		String phone = params.getOrDefault("longname", "");
		String newPhone = params.getOrDefault("newlongname", "");
		if (user == null || !user.getString("loginname").equals(phone)) {
			return NeighbourServer.result("3", "手机号不是本账号的", "");
		}
		if (!UserRoutes.codeMatches(server, phone, params.get("icode"))) {
			return NeighbourServer.result("0", "验证码错误", "");
		}
		if (!newPhone.matches("1\\d{10}") || server.find("users", "loginname", newPhone) != null) {
			return NeighbourServer.result("0", "新手机号不可用", "");
		}
		user.put("loginname", newPhone);
		return NeighbourServer.result("1", "手机号修改成功", "");
	}

	static Object saveFeedback(NeighbourServer server, Map<String, String> params) throws Exception {
		server.insert("feedback", new JSONObject().put("userid", params.get("newuserid"))
				.put("opinion", params.get("opinion")).put("time", NeighbourServer.now()));
		return NeighbourServer.result("1", "感谢您的反馈", "");
	}

	static Object serviceTerms(NeighbourServer server, Map<String, String> params) throws Exception {
		JSONObject terms = server.find("serviceTerms", "countityId", params.get("countityId"));
		return terms == null ? new JSONArray() : new JSONArray().put(terms);
	}

	static Object userInfo(NeighbourServer server, Map<String, String> params) throws Exception {
		JSONObject user = server.find("users", "id", params.get("userid"));
		return user == null ? NeighbourServer.result("3", "此用户不存在", null)
				: NeighbourServer.result("1", "", UserRoutes.userInfo(user));
	}

	static boolean between(JSONObject msg, String a, String b) {
		String from = msg.optString("senduid"), to = msg.optString("receiveuid");
		return from.equals(a) && to.equals(b) || from.equals(b) && to.equals(a);
	}

	/** The conversation oldest first, as the user reads it: what the other one sent becomes read. */
	static Object messages(NeighbourServer server, Map<String, String> params) throws Exception {
		JSONArray list = new JSONArray();
		JSONArray rows = server.table("privateMsgs");
		for (int i = 0; i < rows.length(); i++) {
			JSONObject msg = rows.getJSONObject(i);
			if (between(msg, params.get("userid"), params.get("reuserid"))) {
				if (msg.optString("receiveuid").equals(params.get("userid"))) {
					msg.put("is_read", 1);
				}
				list.put(msg);
			}
		}
		return list;
	}

	static Object sendMessage(NeighbourServer server, Map<String, String> params) throws Exception {
		if (server.find("users", "id", params.get("reuserid")) == null) {
			return NeighbourServer.result("3", "此用户不存在", "");
		}
		server.insert("privateMsgs", new JSONObject().put("senduid", params.get("userid"))
				.put("receiveuid", params.get("reuserid")).put("content", params.get("content"))
				.put("sendtime", NeighbourServer.now()).put("is_read", 0));
		return NeighbourServer.result("1", "", "");
	}

	/**
	 * One row per partner, latest conversation first, as the app's UserInfo carries it: loginname
	 * the last message, password its time, qqNo the count of unread messages from that partner.
	 */
	static Object conversations(NeighbourServer server, Map<String, String> params) throws Exception {
		String me = params.get("userid");
		Map<String, JSONObject> partners = new LinkedHashMap<String, JSONObject>();
		JSONArray rows = server.table("privateMsgs");
		for (int i = rows.length() - 1; i >= 0; i--) {
			JSONObject msg = rows.getJSONObject(i);
			boolean sent = msg.optString("senduid").equals(me);
			String other = msg.optString(sent ? "receiveuid" : "senduid");
			if (!sent && !msg.optString("receiveuid").equals(me)) {
				continue;
			}
			if (!partners.containsKey(other)) {
				partners.put(other, UserRoutes.userInfo(server.find("users", "id", other)).put("qqNo", 0)
						.put("loginname", msg.getString("content")).put("password", msg.getString("sendtime")));
			}
			if (!sent && msg.getInt("is_read") == 0) {
				partners.get(other).put("qqNo", partners.get(other).getInt("qqNo") + 1);
			}
		}
		return new JSONArray(partners.values());
	}

	static Object deleteConversation(NeighbourServer server, Map<String, String> params) throws Exception {
		JSONArray rows = server.table("privateMsgs");
		for (int i = rows.length() - 1; i >= 0; i--) {
			if (between(rows.getJSONObject(i), params.get("userid"), params.get("reuserid"))) {
				rows.remove(i);
			}
		}
		return NeighbourServer.result("1", "", "");
	}

	static Object points(NeighbourServer server, Map<String, String> params) throws Exception {
		JSONArray list = new JSONArray();
		JSONArray rows = server.table("integrals");
		for (int i = 0; i < rows.length(); i++) {
			if (rows.getJSONObject(i).optString("userid").equals(params.get("newuserid"))) {
				list.put(rows.getJSONObject(i));
			}
		}
		return NeighbourServer.result("1", "", list);
	}

	static Object updateCommunity(NeighbourServer server, Map<String, String> params) throws Exception {
		JSONObject user = server.find("users", "id", params.get("newuserid"));
		JSONObject community = server.find("communities", "id", params.get("countityId"));
		if (user == null || community == null) {
			return NeighbourServer.result("0", "切换失败", "");
		}
		user.put("isdefault", community.getInt("id")).put("defaCountityname", community.getString("name"));
		return NeighbourServer.result("1", "已切换到" + community.getString("name"), "");
	}
}
