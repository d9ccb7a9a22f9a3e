/*
 * Lists one article type in a grid and opens a tapped row in NewsDetailActivity. onCreate turns
 * the intent's type into typeParam, a "name=value" query fragment, binds the adapter to
 * tongyongList and calls initData, which SearchPage also calls with a typed keyword. Each answer
 * replaces the list's contents in place, so the adapter, holding the same list object, needs only
 * notifyDataSetChanged. The no_result view shows when an answer holds no rows or the request
 * fails.
 */
package cn.lorvaria.narutoassist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.lorvaria.narutoassist.adapter.TongYongListAdapter;
import cn.lorvaria.narutoassist.data.NewsRaiders;
import cn.lorvaria.narutoassist.util.NetAddress;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 文章列表: the articles of one type under the caller's title. The type comes either as an int
 * "typeid" with "type" naming the parameter, or as a ready "typeid=N" string.
 */
public class NewsListPage extends Activity {
	/**
	 * The adapter holds this same object, so it must be cleared and refilled, never reassigned, or
	 * the grid would keep the old list.
	 */
	private List<NewsRaiders> tongyongList = new ArrayList<NewsRaiders>();
	private TongYongListAdapter tongyongAdapter;
	private View noResult;
	private String typeParam;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_list);
		Intent intent = getIntent();
		// getExtras() is null for an intent with no extras, which throws here, so every caller
		// must send "typeid".
		Object typeid = intent.getExtras().get("typeid");
		// Example: int 29930 with "type" = "typeid" gives "typeid=29930"; a String extra such as
		// "typeid=32978" is used unchanged and "type" is not read.
		typeParam = typeid instanceof String ? (String) typeid : intent.getStringExtra("type") + "=" + typeid;
		if (intent.hasExtra("title")) {
			setTitle(intent.getStringExtra("title"));
		}
		noResult = findViewById(R.id.no_result);
		final GridView gridView = (GridView) findViewById(R.id.grid);
		tongyongAdapter = new TongYongListAdapter(this, tongyongList);
		gridView.setAdapter(tongyongAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// getItemAtPosition reads the adapter, so this is the NewsRaiders shown at that
				// grid position.
				NewsRaiders nr = (NewsRaiders) gridView.getItemAtPosition(position);
				Intent detail = new Intent(NewsListPage.this, NewsDetailActivity.class);
				detail.putExtra("aid", nr.getAid());
				detail.putExtra("title", nr.getTitle());
				startActivity(detail);
			}
		});
		// An empty keyword asks for every row of the type.
		initData("");
	}

	/**
	 * Lists the first page of the type's articles whose title holds keyword; an empty one lists all.
	 */
	public void initData(String keyword) {
		// Only page 1, of at most 20 rows, is ever asked; Uri.encode keeps spaces and Chinese
		// keywords intact in the query.
		String url = "http://assist-api.example/index.php?m=Article&a=lists&pageSize=20&page=1&" + typeParam
				+ "&keyword=" + Uri.encode(keyword);
		MainApplication.queue.add(new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// Cleared only on success: after a failed request the previous rows stay in the
				// grid beneath no_result.
				tongyongList.clear();
				tongyongList.addAll(NetAddress.getTujianData(response));
				tongyongAdapter.notifyDataSetChanged();
				noResult.setVisibility(tongyongList.isEmpty() ? View.VISIBLE : View.GONE);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				noResult.setVisibility(View.VISIBLE);
			}
		}));
	}
}
