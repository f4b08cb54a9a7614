package neighbour;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Stand-in server paths for the community supermarket: its commodities (paged by minid), its
 * business hours, placing an order and the user's orders; and the community's public-service
 * numbers.
 */
class ShopRoutes {

	static final int PAGE = 10;

	static void register(NeighbourServer server) {
		server.route("merchant/queryOlinCommdityByid.json", ShopRoutes::commodities);
		server.route("order/getCountityBusinessHours.json", ShopRoutes::businessHours);
		server.route("order/save.json", ShopRoutes::saveOrder);
		server.route("order/queryOrderByUserid.json", ShopRoutes::userOrders);
		server.route("app/countityServer/queryInfo.json", ShopRoutes::services);
	}

	/** Rows of the table whose field is the given value (as text), after the id minid, at most max. */
	static JSONArray select(NeighbourServer server, String table, String field, String value,
			int minid, int max) throws Exception {
		JSONArray rows = server.table(table);
		JSONArray found = new JSONArray();
		for (int i = 0; i < rows.length() && found.length() < max; i++) {
			JSONObject row = rows.getJSONObject(i);
			if (row.optString(field).equals(value) && row.getInt("id") > minid) {
				found.put(row);
			}
		}
		return found;
	}

	static Object commodities(NeighbourServer server, Map<String, String> params) throws Exception {
		int minid = Integer.parseInt(params.getOrDefault("minid", "0"));
		return select(server, "commodities", "countid", params.get("countid"), minid, PAGE);
	}

	/** Open ("1") while the time of day is within the community's hours [open, close). */
	static Object businessHours(NeighbourServer server, Map<String, String> params) throws Exception {
		JSONObject hours = server.find("businessHours", "countid", params.get("countid"));
		String now = new SimpleDateFormat("HH:mm").format(new Date());
		if (hours != null && now.compareTo(hours.getString("open")) >= 0
				&& now.compareTo(hours.getString("close")) < 0) {
			return NeighbourServer.result("1", "营业中", "");
		}
		return NeighbourServer.result("0", "超市已打烊", "");
	}

	/** Stores the order with the commodities' own names and prices, and counts them as sold. */
	static Object saveOrder(NeighbourServer server, Map<String, String> params) throws Exception {
		JSONArray items = new JSONArray(params.getOrDefault("commList", "[]"));
		if (items.length() == 0) {
			return NeighbourServer.result("0", "购物车是空的", null);
		}
		int itemId = 0;
		JSONArray orders = server.table("orders");
		for (int i = 0; i < orders.length(); i++) {
			JSONArray list = orders.getJSONObject(i).getJSONArray("commList");
			for (int j = 0; j < list.length(); j++) {
				itemId = Math.max(itemId, list.getJSONObject(j).getInt("id"));
			}
		}
		BigDecimal total = BigDecimal.ZERO;
		JSONArray commList = new JSONArray();
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			JSONObject commodity = server.find("commodities", "id", item.getString("commid"));
			int number = Integer.parseInt(item.getString("num"));
			if (commodity == null || number < 1) {
				return NeighbourServer.result("0", "商品不存在", null);
			}
			BigDecimal price = new BigDecimal(commodity.getString("pirce"));
			total = total.add(price.multiply(new BigDecimal(number)));
			commodity.put("saleNum", commodity.getInt("saleNum") + number);
			commList.put(new JSONObject().put("id", ++itemId).put("commid", commodity.getInt("id"))
					.put("number", number).put("price", price.setScale(2).toString())
					.put("commodityame", commodity.getString("cName"))
					.put("is_activity", commodity.getInt("is_activity")));
		}
		String price = total.setScale(2).toString();
		JSONObject order = server.insert("orders", new JSONObject()
				.put("userid", Integer.parseInt(params.get("userid")))
				.put("countityid", Integer.parseInt(params.get("countid")))
				.put("orderTime", NeighbourServer.now()).put("name", params.get("name"))
				.put("mobile", params.get("mobile")).put("address", params.get("address"))
				.put("orderPrice", price).put("payPrice", price)
				.put("integral", total.intValue() + "").put("orderState", 0).put("payway", 1)
				.put("isps", 1).put("cityid", 0).put("onwer", "").put("is_activity", 0));
		String orderNo = (7000000 + order.getInt("id")) + "";
		order.put("orderNo", orderNo).put("commList", commList);
		for (int i = 0; i < commList.length(); i++) {
			commList.getJSONObject(i).put("orderNo", orderNo);
		}
		return NeighbourServer.result("1", "下单成功", new JSONObject().put("orderNo", orderNo));
	}

	/** The user's orders, newest first. */
	static Object userOrders(NeighbourServer server, Map<String, String> params) throws Exception {
		JSONArray mine = select(server, "orders", "userid", params.get("userid"), 0, Integer.MAX_VALUE);
		JSONArray newest = new JSONArray();
		for (int i = mine.length() - 1; i >= 0; i--) {
			newest.put(mine.get(i));
		}
		return newest;
	}

	static Object services(NeighbourServer server, Map<String, String> params) throws Exception {
		return NeighbourServer.result("1", "", select(server, "publicServers", "countid",
				params.get("countid"), 0, Integer.MAX_VALUE));
	}
}
