/*
 * Shows a paged grid of articles fetched as JSON over Volley, with two tabs that choose the type
 * id, a back button, and entries into a search screen. onCreate builds the views, requests page 1
 * through initData and attaches a scroll listener that requests later pages. Each response first
 * reads the server's "next" flag. It then sends a HandlerMission to a main-looper handler, which
 * appends items to tongyongList and updates the views. The fields sid, pageNo, next and isStatus
 * are shared by the tabs, the first-page load and the paging code.
 */
package cn.lorvaria.narutoassist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorvaria.narutoassist.adapter.TongYongList2Adapter;
import cn.lorvaria.narutoassist.data.NewsRaiders;
import cn.lorvaria.narutoassist.util.AppManager;
import cn.lorvaria.narutoassist.util.MessageHandler;
import cn.lorvaria.narutoassist.util.NetAddress;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动列表
 */
public class ActivityListPage extends Activity {
	/**
	 * Backing list for the adapter; each page is appended to it, and a tab switch clears it before
	 * reloading.
	 */
	private List<NewsRaiders> tongyongList;
	/**
	 * Replaced by setAdapter on every first-page load; paging only calls notifyDataSetChanged on
	 * whichever instance is current.
	 */
	private TongYongList2Adapter tongyongAdapter;
	private RequestQueue mQueue;
	private GridView gridView;
	private Handler messageHandler;
	private RelativeLayout loadMoreView,noResult;
	private ImageView ivBack;
	private TextView searched,tabFirst,tabSecond;
	private View loadingTishi;
	private Button btn_search;
	/**
	 * True while no page request is pending; it is cleared before a page request and set again
	 * once that request is applied or fails, so repeated scroll events send one request at a time.
	 */
	private boolean isStatus = true;
	/**
	 * Last "next" value from the server; paging only fires while it is true.
	 */
	private boolean next = true;
	/**
	 * pageNo is the last page requested, and sid is the typeid sent with every request, switched
	 * by the tabs.
	 */
	private int pageNo = 1,sid=37654;
	private String keyword = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		// View updates from responses are wrapped in HandlerMission objects and sent to this
		// handler on the main looper.
		messageHandler = new MessageHandler(Looper.getMainLooper());
		mQueue = MainApplication.queue;
		tongyongList = new ArrayList<NewsRaiders>();
		initView();
		initData("");
		initClick();
		gridView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Fires on any scroll-state change while the last item is visible; for example,
				// with 20 items loaded, the last visible position is 19, which equals getCount() -
				// 1.
				if(view.getLastVisiblePosition() == view.getCount()-1&&isStatus&&next){
					isStatus = false;
					// Incremented before the request, so after page 1 the first scroll to the end
					// asks for page=2.
					pageNo++;
					String url = "http://assist-api.example/index.php?m=Article&a=lists&pageSize=20&typeid="+sid+"&page="+pageNo+"&keyword="+keyword;
					JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
						@Override 
						public void onResponse(final JSONObject response) {
							try {
								// If "next" is absent or not boolean, the exception is caught and
								// next keeps its previous value.
								next = response.getBoolean("next");
							} catch (JSONException e){
								e.printStackTrace();
							}
							Message message = Message.obtain();
							message.obj = new MessageHandler.HandlerMission(){
								@Override
								public void exec() {
									tongyongList.addAll(NetAddress.getTujianData(response));
									if(!next){
										loadMoreView.setVisibility(View.GONE);
									}
									tongyongAdapter.notifyDataSetChanged();
									// The gate reopens only after the new items are in the list,
									// so the next scroll asks for the page after this one.
									isStatus = true;
								}
							};
							messageHandler.sendMessage(message);
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							// The gate reopens so another scroll can retry; pageNo stays at its
							// incremented value.
							isStatus = true;
							errorLogView();
						}
					}) {
						@Override
						public RetryPolicy getRetryPolicy() {
							// The timeout starts at 2000 ms with up to 10 retries; a backoff
							// multiplier of 1.0 adds the current timeout on each retry (2000,
							// 4000, 8000 ms and so on).
							return new DefaultRetryPolicy(2000, 10, 1.0f);
						}
					};
					// Allows Volley to answer an identical URL from its cache.
					request.setShouldCache(true);
					mQueue.add(request);
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
			}
		});
		AppManager.getAppManager().addActivity(this);
	}
	private void initView() {
		loadMoreView = (RelativeLayout) findViewById(R.id.layout_loading_videos);
		gridView = (GridView) findViewById(R.id.grid_tongyong_videos);
		noResult = (RelativeLayout) findViewById(R.id.tongyong_none_result_layout_videos);
		loadingTishi = findViewById(R.id.loading_tishi_videos);
		ivBack = (ImageView) findViewById(R.id.btn_back_videos);
		tabFirst = (TextView)findViewById(R.id.ba0_videos);
		tabSecond = (TextView)findViewById(R.id.ba1_videos);
		searched = (TextView) findViewById(R.id.searched);
		btn_search = (Button) findViewById(R.id.btn_search);
	}
	/**
	 * Shared failure path for first-page and paging errors: hides the loading hint and shows the
	 * no-result panel on the main looper.
	 */
	public void errorLogView(){
		Message message = Message.obtain();
		message.obj = new MessageHandler.HandlerMission() {
			@Override
			public void exec() {
				loadingTishi.setVisibility(View.GONE);
				noResult.setVisibility(View.VISIBLE);
			}
		};
		messageHandler.sendMessage(message);
	}
	private void initClick() {
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Hides the soft keyboard using the search field's window token before closing.
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
				imm.hideSoftInputFromWindow(searched.getWindowToken(),0);
				ActivityListPage.this.finish();
			}
		});
		btn_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(ActivityListPage.this, SearchPage.class);
				// Both search entry points start SearchPage with the same three extras, whichever
				// tab is selected.
				intent.putExtra("typeid", 37652);
				intent.putExtra("type", "typeid");
				intent.putExtra("intenttype", 0);
				startActivity(intent);
			}
		});
		searched.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(ActivityListPage.this, SearchPage.class);
				intent.putExtra("typeid", 37652);
				intent.putExtra("type", "typeid");
				intent.putExtra("intenttype", 0);
				startActivity(intent);
			}
		});
		tabFirst.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Switches the type id and restarts from page 1 with an emptied list, so the
				// reload does not append to the old tab's items.
				sid = 37654;
				pageNo = 1;
				if(tongyongList!=null){
					tongyongList.clear();
					initData("");
				}
				// Background swap marks the selected tab; the second tab's handler mirrors it.
				tabFirst.setBackgroundResource(R.drawable.button1);
				tabSecond.setBackgroundResource(R.drawable.button2);
			}
		});
		tabSecond.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sid = 37656;
				pageNo = 1;
				if(tongyongList!=null){
					tongyongList.clear();
					initData("");
				}
				tabFirst.setBackgroundResource(R.drawable.button2);
				tabSecond.setBackgroundResource(R.drawable.button1);
			}
		});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Items come from the adapter as NewsRaiders; their aid and title are passed to
				// the detail screen.
				NewsRaiders nr = (NewsRaiders) gridView.getItemAtPosition(position);
				Intent intent = new Intent(ActivityListPage.this, NewsDetailActivity.class);
				intent.putExtra("aid", nr.getAid());
				intent.putExtra("title", nr.getTitle());
				startActivity(intent);
			}
		});
	}
	/**
	 * Always requests page 1 for the current sid; the keyword parameter shadows the field, and
	 * every caller here passes "".
	 */
	public void initData(String keyword){
		String url = "http://assist-api.example/index.php?m=Article&a=lists&pageSize=20&page=1&typeid="+sid+"&keyword="+keyword;
		JsonObjectRequest request = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
			@Override 
			public void onResponse(final JSONObject response) {
				setAdapter(response);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				errorLogView();
			}
		}) {
			@Override
			public RetryPolicy getRetryPolicy() {
				return new DefaultRetryPolicy(2000, 10, 1.0f);
			}
		};
		request.setShouldCache(true);
		mQueue.add(request);
	}
	
	private void setAdapter(final JSONObject response){
		try {
			// Stores the flag before posting, so the mission below reads the value from this
			// response.
			next = response.getBoolean("next");
		} catch (JSONException e){
			e.printStackTrace();
		}
		Message message = Message.obtain();
		message.obj = new MessageHandler.HandlerMission(){
			@Override
			public void exec() {
				tongyongList.addAll(NetAddress.getTujianData(response));
				// A fresh adapter wraps the shared list; it is attached to the grid only when the
				// list is non-empty.
				tongyongAdapter = new TongYongList2Adapter(ActivityListPage.this,tongyongList);
				if(next){
					loadMoreView.setVisibility(View.VISIBLE);
				}
				// When the list is empty the grid keeps its previous adapter and the no-result
				// panel is shown instead.
				if (!tongyongAdapter.isEmpty()){
					gridView.setAdapter(tongyongAdapter);
					gridView.setVisibility(View.VISIBLE);
					loadingTishi.setVisibility(View.GONE);
					noResult.setVisibility(View.GONE);
				}else{
					noResult.setVisibility(View.VISIBLE);
					loadingTishi.setVisibility(View.GONE);
				}
			}
		};
		messageHandler.sendMessage(message);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes this activity from AppManager, pairing with addActivity in onCreate.
		AppManager.getAppManager().finishActivity(this);
	}

	@Override
    protected void onPause() {
    	super.onPause();
    	// Page-end and pause analytics calls, paired with the page-start and resume calls in
    	// onResume.
    	MobclickAgent.onPageEnd("RoleListPage"); 
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("RoleListPage");
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}
}
