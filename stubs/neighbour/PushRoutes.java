package neighbour;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in server paths behind the push messages: the latest app version of a platform (for the
 * forced update check) and one order by its number (for the order-done and order-cancelled screens).
 */
class PushRoutes {

	static void register(NeighbourServer server) {
		server.route("app/version/queryInfo.json", PushRoutes::latestVersion);
		server.route("order/queryOrderByOrderNo.json", PushRoutes::order);
	}

	/** The newest version row (highest id) of the platform asked for. */
	static Object latestVersion(NeighbourServer server, Map<String, String> params) throws Exception {
		JSONArray versions = server.table("versions");
		JSONObject latest = null;
		for (int i = 0; i < versions.length(); i++) {
			JSONObject version = versions.getJSONObject(i);
			if (version.getString("platform").equals(params.get("platform"))
					&& (latest == null || version.getInt("id") > latest.getInt("id"))) {
				latest = version;
			}
		}
		return latest == null ? NeighbourServer.result("0", "没有版本信息", null) : latest;
	}

	static Object order(NeighbourServer server, Map<String, String> params) throws Exception {
		JSONObject order = server.find("orders", "orderNo", params.get("orderNo"));
		return order == null ? NeighbourServer.result("0", "订单不存在", null) : order;
	}
}
