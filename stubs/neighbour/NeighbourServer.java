package neighbour;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the app's backend (the "NeighBour" server): a small working replacement on the
 * JDK's HttpServer. It answers the paths the app calls under /NeighBour/, keeps its state in
 * memory (tables of JSON objects, starting from data.json beside this file) and changes it as the
 * app sends requests. Run alone: java neighbour.NeighbourServer [port].
 */
public class NeighbourServer implements HttpHandler {

	/** One path of the server: gets the request's parameters, returns the JSON answer. */
	public interface Route {
		Object handle(NeighbourServer server, Map<String, String> params) throws Exception;
	}

	private static NeighbourServer running;

	private final Map<String, Route> routes = new HashMap<String, Route>();
	private final JSONObject data;
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();
	private HttpServer http;

	public NeighbourServer() throws Exception {
		InputStream in = NeighbourServer.class.getResourceAsStream("data.json");
		data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		in.close();
		UserRoutes.register(this);
		PushRoutes.register(this);
		RegisterRoutes.register(this);
		PostRoutes.register(this);
		ShopRoutes.register(this);
		AccountRoutes.register(this);
		FoodRoutes.register(this);
	}

	public static NeighbourServer start(int port) throws Exception {
		NeighbourServer server = new NeighbourServer();
		server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.http.createContext("/NeighBour/", server);
		server.http.start();
		return server;
	}

	/** The one server of this process, started on a free port when first asked for. */
	public static synchronized NeighbourServer running() throws Exception {
		if (running == null) {
			running = start(0);
		}
		return running;
	}

	public static void main(String[] args) throws Exception {
		NeighbourServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 9696);
		System.out.println("NeighBour server at " + server.url());
	}

	/** The base address the app's setting (neighbors.server) takes. */
	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/NeighBour/";
	}

	public void stop() {
		http.stop(0);
	}

	public void route(String path, Route route) {
		routes.put(path, route);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring("/NeighBour/".length());
		int status = 200;
		byte[] body;
		String type = "application/json; charset=utf-8";
		try {
			Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
			// passwords are taken from the request body only, never from the address
			params.keySet().removeAll(Arrays.asList("password", "oldpass", "newpass"));
			params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(),
					StandardCharsets.UTF_8)));
			Route route = routes.get(path);
			synchronized (this) {
				if (route != null) {
					body = String.valueOf(route.handle(this, params)).getBytes(StandardCharsets.UTF_8);
				} else if (files.containsKey(path) || path.matches("upload/\\w+\\.jpg")
						&& NeighbourServer.class.getResource(path) != null) {
					// uploads, and the starting data's pictures kept in upload/ beside data.json
					body = files.containsKey(path) ? files.get(path)
							: NeighbourServer.class.getResourceAsStream(path).readAllBytes();
					type = "image/jpeg";
				} else {
					status = 404;
					body = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
				}
			}
		} catch (Exception e) {
			status = 500;
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static Map<String, String> parse(String form) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		if (form == null || form.isEmpty()) {
			return params;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return params;
	}

	// ---- state, for the routes and for tests ----

	/** A table of the starting data (created empty when the data file has none). */
	public synchronized JSONArray table(String name) throws Exception {
		JSONArray table = data.optJSONArray(name);
		if (table == null) {
			table = new JSONArray();
			data.put(name, table);
		}
		return table;
	}

	/** The first row of the table whose field has the given value (compared as text), or null. */
	public synchronized JSONObject find(String table, String field, Object value) throws Exception {
		JSONArray rows = table(table);
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			if (String.valueOf(value).equals(row.optString(field))) {
				return row;
			}
		}
		return null;
	}

	/** Adds a row with the next free id and returns it. */
	public synchronized JSONObject insert(String table, JSONObject row) throws Exception {
		JSONArray rows = table(table);
		int id = 0;
		for (int i = 0; i < rows.length(); i++) {
			id = Math.max(id, rows.getJSONObject(i).optInt("id"));
		}
		row.put("id", id + 1);
		rows.put(row);
		return row;
	}

	/** The table's rows as JSON text (for callers with their own JSON classes). */
	public synchronized String rows(String table) throws Exception {
		return table(table).toString();
	}

	/** How many rows the table has. */
	public synchronized int count(String table) {
		JSONArray rows = data.optJSONArray(table);
		return rows == null ? 0 : rows.length();
	}

	/** The row as JSON text, or null (see find). */
	public synchronized String row(String table, String field, Object value) throws Exception {
		JSONObject row = find(table, field, value);
		return row == null ? null : row.toString();
	}

	/**
	 * A page of the table: the rows the filter keeps, newest (highest id) first, below the id
	 * "below" when one is given (absent or 0: from the newest), at most size rows, as copies.
	 */
	public synchronized JSONArray page(String table, Predicate<JSONObject> keep, String below, int size)
			throws Exception {
		JSONArray rows = table(table);
		List<JSONObject> found = new ArrayList<JSONObject>();
		int max = below == null || below.equals("0") ? Integer.MAX_VALUE : Integer.parseInt(below);
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			if (row.getInt("id") < max && keep.test(row)) {
				found.add(row);
			}
		}
		Collections.sort(found, (a, b) -> b.optInt("id") - a.optInt("id"));
		JSONArray page = new JSONArray();
		for (int i = 0; i < found.size() && i < size; i++) {
			page.put(new JSONObject(found.get(i).toString()));
		}
		return page;
	}

	/** Keeps uploaded bytes and returns the path they are served back under. */
	public synchronized String saveFile(byte[] bytes) {
		String path = "upload/" + (files.size() + 1) + ".jpg";
		files.put(path, bytes);
		return path;
	}

	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** The result object most paths answer: {success, message, rsObject}. */
	public static JSONObject result(String success, String message, Object rsObject) throws Exception {
		JSONObject result = new JSONObject();
		result.put("success", success);
		result.put("message", message);
		result.put("rsObject", rsObject == null ? JSONObject.NULL : rsObject);
		return result;
	}
}
