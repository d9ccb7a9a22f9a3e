/*
 * Shows one article: the caller's "title" extra becomes the window title at once, and a bare
 * TextView fills the page until the show request, sent through the shared MainApplication queue,
 * answers with its "text" or fails and shows no_result.
 */
package cn.lorvaria.narutoassist;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * 文章详情: the title and text of the article with the caller's "aid".
 */
public class NewsDetailActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("title"));
		final TextView text = new TextView(this);
		setContentView(text);
		// A missing "aid" extra puts the text "null" at the end of the URL.
		String url = "http://assist-api.example/index.php?m=Article&a=show&aid=" + getIntent().getStringExtra("aid");
		MainApplication.queue.add(new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// optString gives "" when the answer has no "text", so the view then stays empty
				// rather than showing no_result.
				text.setText(response.optString("text"));
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				text.setText(R.string.no_result);
			}
		}));
	}
}
