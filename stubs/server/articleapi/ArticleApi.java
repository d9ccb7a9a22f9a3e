/*
 * Stand-in for the article API that the app asks at assist-api.example and api.example, which can't
 * be had here. A small working server on the JDK's HttpServer; the http proxy setting in the pom sends
 * both hosts to it. It answers from a data file of rows "typeid, aid, title, text" (stubs/articles.tsv):
 * - m=Article&a=lists: {"data": [{aid, title}...], "next": bool}, the rows of typeid whose title holds
 *   keyword (none or empty: all), pageSize rows of page page; next is true while a later page holds rows.
 * - m=Article&a=show&aid=N: {aid, title, text} of that article, or 404 when there is none.
 */
package articleapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleApi {
	private final List<String[]> rows = new ArrayList<>();
	private final HttpServer server;

	public ArticleApi(int port, String dataFile) throws IOException {
		for (String line : Files.readAllLines(Paths.get(dataFile))) {
			if (!line.isEmpty() && !line.startsWith("#")) {
				rows.add(line.split("\t"));
			}
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::answer);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(kv[0], kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
		}
		JSONObject body = null;
		try {
			if ("Article".equals(query.get("m")) && "lists".equals(query.get("a"))) {
				body = lists(query);
			} else if ("Article".equals(query.get("m")) && "show".equals(query.get("a"))) {
				body = show(query.get("aid"));
			}
		} catch (JSONException | NumberFormatException e) {
			body = null;
		}
		byte[] bytes = (body == null ? "{}" : body.toString()).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	private JSONObject lists(Map<String, String> query) throws JSONException {
		String keyword = query.getOrDefault("keyword", "");
		List<String[]> hits = new ArrayList<>();
		for (String[] row : rows) {
			if (row[0].equals(query.get("typeid")) && row[2].contains(keyword)) {
				hits.add(row);
			}
		}
		int size = Integer.parseInt(query.get("pageSize"));
		int from = (Integer.parseInt(query.get("page")) - 1) * size;
		JSONArray data = new JSONArray();
		for (int i = from; i < Math.min(hits.size(), from + size); i++) {
			data.put(new JSONObject().put("aid", hits.get(i)[1]).put("title", hits.get(i)[2]));
		}
		return new JSONObject().put("data", data).put("next", hits.size() > from + size);
	}

	private JSONObject show(String aid) throws JSONException {
		for (String[] row : rows) {
			if (row[1].equals(aid)) {
				return new JSONObject().put("aid", row[1]).put("title", row[2]).put("text", row[3]);
			}
		}
		return null;
	}
}
