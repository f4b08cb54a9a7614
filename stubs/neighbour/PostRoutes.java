package neighbour;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Base64;
import java.util.Map;

/**
 * Stand-in server paths for the neighbours circle: posts by community and type, comments, new posts
 * with their uploaded image, banners and banner clicks.
 */
class PostRoutes {

	static final int PAGE = 5;

	static void register(NeighbourServer server) {
		server.route("subject/query.json", PostRoutes::posts);
		server.route("subject/feedinfo.json", PostRoutes::comments);
		server.route("feedinfo/save.json", PostRoutes::comment);
		server.route("subject/save.json", PostRoutes::post);
		server.route("activity/banner.json", PostRoutes::banners);
		server.route("activity/bannerClick.json", PostRoutes::bannerClick);
	}

	static int count(JSONArray rows, String field, String value) throws Exception {
		int n = 0;
		for (int i = 0; i < rows.length(); i++) {
			n += rows.getJSONObject(i).optString(field).equals(value) ? 1 : 0;
		}
		return n;
	}

	static Object posts(NeighbourServer server, Map<String, String> params) throws Exception {
		String type = params.getOrDefault("type", "0");
		JSONArray page = server.page("subjects", row -> row.optString("countity_id").equals(params.get("cid"))
				&& (type.equals("0") || row.optString("subject_type").equals(type)), params.get("maxid"), PAGE);
		for (int i = 0; i < page.length(); i++) {
			JSONObject post = page.getJSONObject(i);
			post.put("count", count(server.table("feedinfos"), "subject_id", post.getString("id")));
			post.put("systemTime", NeighbourServer.now());
		}
		return page;
	}

	static Object comments(NeighbourServer server, Map<String, String> params) throws Exception {
		String sid = params.getOrDefault("sid", "");
		JSONArray page = server.page("feedinfos", row -> row.optString("subject_id").equals(sid),
				params.get("maxid"), PAGE);
		String total = count(server.table("feedinfos"), "subject_id", sid) + "";
		for (int i = 0; i < page.length(); i++) {
			page.getJSONObject(i).put("count", total).put("systemTime", NeighbourServer.now());
		}
		return page;
	}

	static Object comment(NeighbourServer server, Map<String, String> params) throws Exception {
		String content = params.getOrDefault("countent", "").trim();
		JSONObject user = server.find("users", "id", params.get("userid"));
		if (server.find("subjects", "id", params.get("sid")) == null || user == null) {
			return NeighbourServer.result("0", "动态不存在", "");
		}
		if (content.isEmpty()) {
			return NeighbourServer.result("0", "评论不能为空", "");
		}
		server.insert("feedinfos", new JSONObject().put("subject_id", Integer.parseInt(params.get("sid")))
				.put("userid", user.getInt("id")).put("feed_name", user.getString("username"))
				.put("picture", user.getString("headimg")).put("roleid", user.getInt("roleid"))
				.put("content", content).put("timeline", NeighbourServer.now()).put("width", 0).put("height", 0));
		return NeighbourServer.result("1", "评论成功", "");
	}

	static Object post(NeighbourServer server, Map<String, String> params) throws Exception {
		JSONObject user = server.find("users", "id", params.get("userid"));
		String lab = params.getOrDefault("lab", "").trim();
		String content = params.getOrDefault("countent", "").trim();
		String type = params.getOrDefault("type", "");
		if (user == null) {
			return NeighbourServer.result("0", "请先登录", "");
		}
		if (lab.isEmpty() || content.isEmpty() || !type.matches("[1-4]")) {
			return NeighbourServer.result("0", "主题、内容和类型不能为空", "");
		}
		String img = params.get("img");
		String path = img == null || img.isEmpty() ? "" : server.saveFile(Base64.getMimeDecoder().decode(img));
		server.insert("subjects", new JSONObject().put("user_id", user.getInt("id"))
				.put("sub_name", user.getString("username")).put("subject_imgName", user.getString("headimg"))
				.put("roleid", user.getInt("roleid")).put("isadmin", 0).put("subject_lab", lab)
				.put("subject_countent", content).put("subject_img", path).put("subject_type", Integer.parseInt(type))
				.put("subject_tmie", NeighbourServer.now()).put("countity_id", Integer.parseInt(params.get("cid")))
				.put("isdelete", 0).put("ishaed", 0).put("subject_px", 0));
		return NeighbourServer.result("1", "发布成功", "");
	}

	static Object banners(NeighbourServer server, Map<String, String> params) throws Exception {
		JSONArray banners = new JSONArray();
		JSONArray rows = server.table("banners");
		for (int i = 0; i < rows.length(); i++) {
			JSONObject banner = new JSONObject(rows.getJSONObject(i).toString());
			if (!banner.optString("cid").equals(params.get("cid"))) {
				continue;
			}
			banners.put(banner);
		}
		return banners;
	}

	static Object bannerClick(NeighbourServer server, Map<String, String> params) throws Exception {
		JSONObject banner = server.find("banners", "id", params.get("id"));
		if (banner == null) {
			return NeighbourServer.result("0", "活动不存在", "");
		}
		banner.put("clicks", banner.optInt("clicks") + 1);
		server.insert("bannerClicks", new JSONObject().put("bannerid", banner.getInt("id"))
				.put("type", params.get("type")).put("userid", params.get("userid")).put("time", NeighbourServer.now()));
		return NeighbourServer.result("1", "", "");
	}
}
