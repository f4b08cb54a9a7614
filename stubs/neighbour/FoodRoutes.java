package neighbour;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in server paths for food merchants: the community's merchants with their comment counts,
 * a merchant's comments and menu (each paged by id), and saving a comment.
 */
class FoodRoutes {

	static final int PAGE = 10;

	static void register(NeighbourServer server) {
		server.route("merchant/queryInfo.json", FoodRoutes::merchants);
		server.route("merchant/queryCommentByMerchid.json", FoodRoutes::comments);
		server.route("merchant/queryCommodityBymid.json", FoodRoutes::menu);
		server.route("merchant/saveComment.json", FoodRoutes::saveComment);
	}

	/** The page of the table's rows whose field is the value, after the id "below". */
	static JSONArray page(NeighbourServer server, String table, String field, String value,
			String below) throws Exception {
		return server.page(table, row -> row.optString(field).equals(value), below, PAGE);
	}

	static Object merchants(NeighbourServer server, Map<String, String> params) throws Exception {
		JSONArray page = page(server, "merchants", "countid", params.get("countid"), params.get("minid"));
		JSONArray comments = server.table("merchantComments");
		for (int i = 0; i < page.length(); i++) {
			JSONObject merchant = page.getJSONObject(i);
			int count = 0;
			for (int j = 0; j < comments.length(); j++) {
				if (comments.getJSONObject(j).getInt("merch_id") == merchant.getInt("id")) {
					count++;
				}
			}
			merchant.put("commcount", count);
		}
		return page;
	}

	static Object comments(NeighbourServer server, Map<String, String> params) throws Exception {
		return page(server, "merchantComments", "merch_id", params.get("merchant"), params.get("maxid"));
	}

	static Object menu(NeighbourServer server, Map<String, String> params) throws Exception {
		return page(server, "merchantMenus", "merchId", params.get("merchant"), params.get("minid"));
	}

	static Object saveComment(NeighbourServer server, Map<String, String> params) throws Exception {
		String content = params.getOrDefault("coentent", "").trim();
		JSONObject user = server.find("users", "id", params.get("userid"));
		JSONObject merchant = server.find("merchants", "id", params.get("mid"));
		if (content.isEmpty()) {
			return NeighbourServer.result("0", "评论不能为空", "");
		}
		if (user == null || merchant == null) {
			return NeighbourServer.result("0", user == null ? "请先登录" : "没有这个商家", "");
		}
		JSONObject comment = new JSONObject();
		comment.put("coentent", content);
		comment.put("commod_id", 0);
		comment.put("datetime", NeighbourServer.now());
		comment.put("headimg", user.getString("headimg"));
		comment.put("merch_id", merchant.getInt("id"));
		comment.put("roleid", user.getInt("roleid"));
		comment.put("score", 0);
		comment.put("userid", user.getInt("id"));
		comment.put("username", user.getString("username"));
		server.insert("merchantComments", comment);
		return NeighbourServer.result("1", "评论成功", "");
	}
}
