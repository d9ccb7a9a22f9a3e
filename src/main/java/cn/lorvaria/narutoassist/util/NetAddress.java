/*
 * Turns an article-list answer into the NewsRaiders rows that NewsListPage shows.
 */
package cn.lorvaria.narutoassist.util;

import cn.lorvaria.narutoassist.data.NewsRaiders;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetAddress {
	/**
	 * The article rows ("data": aid, title) of an article list response.
	 */
	public static List<NewsRaiders> getTujianData(JSONObject response) {
		List<NewsRaiders> list = new ArrayList<NewsRaiders>();
		JSONArray rows = response.optJSONArray("data");
		// A missing or non-array "data" gives an empty list rather than an error.
		for (int i = 0; rows != null && i < rows.length(); i++) {
			JSONObject row = rows.optJSONObject(i);
			// Missing fields become ""; an entry that is not an object leaves row null and throws.
			list.add(new NewsRaiders(row.optString("aid"), row.optString("title")));
		}
		return list;
	}
}
