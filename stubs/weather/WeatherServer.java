package weather;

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
import java.util.Calendar;

/**
 * Stand-in for the weather service the weather screen reads: a small working replacement on the
 * JDK's HttpServer. GET /weather/forecast.json?city=NAME&day=N answers the city's forecast for N
 * days after today (0 = today) from forecasts.json beside this file, as one JSON object keyed by
 * the app's WeatherBean field names, dated and named here; 404 for a city or day it does not know.
 * Run alone: java weather.WeatherServer [port].
 */
public class WeatherServer implements HttpHandler {

	private static WeatherServer running;

	private final JSONObject forecasts;
	private HttpServer http;

	public WeatherServer() throws Exception {
		InputStream in = WeatherServer.class.getResourceAsStream("forecasts.json");
		forecasts = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		in.close();
	}

	public static WeatherServer start(int port) throws Exception {
		WeatherServer server = new WeatherServer();
		server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.http.createContext("/weather/forecast.json", server);
		server.http.start();
		return server;
	}

	/** The one server of this process, started on a free port when first asked for. */
	public static synchronized WeatherServer running() throws Exception {
		if (running == null) {
			running = start(0);
		}
		return running;
	}

	public static void main(String[] args) throws Exception {
		WeatherServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 9697);
		System.out.println("weather service at " + server.url());
	}

	/** The address the app's setting (neighbors.weather) takes. */
	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/weather/forecast.json";
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String city = "";
		int day = -1;
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : (query == null ? "" : query).split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2 && kv[0].equals("city")) {
				city = URLDecoder.decode(kv[1], "UTF-8");
			} else if (kv.length == 2 && kv[0].equals("day") && kv[1].matches("\\d{1,2}")) {
				day = Integer.parseInt(kv[1]);
			}
		}
		int status = 404;
		byte[] body = ("no forecast for " + city + " day " + day).getBytes(StandardCharsets.UTF_8);
		try {
			JSONArray days = forecasts.optJSONArray(city);
			if (days != null && day >= 0 && day < days.length()) {
				JSONObject forecast = new JSONObject(days.getJSONObject(day).toString());
				Calendar date = Calendar.getInstance();
				date.add(Calendar.DAY_OF_MONTH, day);
				forecast.put("city", city);
				forecast.put("savedate_weather", new SimpleDateFormat("yyyy-MM-dd").format(date.getTime()));
				status = 200;
				body = forecast.toString().getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			status = 500;
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
