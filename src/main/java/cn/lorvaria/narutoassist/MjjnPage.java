/*
 * Shows two tabbed grids of articles, fetched as JSON pages from one list endpoint under two
 * typeid values, and opens a detail screen for a tapped item. onCreate builds the views, requests
 * page 1 of the first tab, wires the clicks, and attaches scroll listeners that fetch the next
 * page once the last cell is visible. The second tab loads its page 1 only when tapped. Network
 * callbacks store the response's next flag, then post list and view changes as HandlerMission
 * objects to a handler on the main looper. Both grids share one isStatus flag, so a paging request
 * in one grid blocks paging in the other until it succeeds or fails.
 */
package cn.lorvaria.narutoassist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lorvaria.narutoassist.adapter.TongYongList2Adapter;
import cn.lorvaria.narutoassist.adapter.TongYongListAdapter;
import cn.lorvaria.narutoassist.data.NewsRaiders;
import cn.lorvaria.narutoassist.util.AppManager;
import cn.lorvaria.narutoassist.util.MessageHandler;
import cn.lorvaria.narutoassist.util.MessageHandler.HandlerMission;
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

public class MjjnPage extends Activity {
	private ImageView ivBack;
	private TextView searched,tabOne,tabTwo;
	private RelativeLayout noResult,loadMoreView;
	private View loadingTishi;
	/**
	 * Taken from MainApplication, so requests from this screen join the app-wide Volley queue.
	 */
	private RequestQueue mQueue;
	private Button btn_search;
	/**
	 * Rows for the first grid. setAdapter appends page 1 and builds an adapter over this list,
	 * then scroll loads append to it and call notifyDataSetChanged on that adapter.
	 */
	private List<NewsRaiders> tongyongList;
	private List<NewsRaiders> tongyongList2;
	private TongYongListAdapter tongyongAdapter;
	private TongYongList2Adapter tongyongAdapter2;
	private GridView gridView,gridView2;
	private Handler messageHandler;
	private ImageView search;
	/**
	 * isStatus guards against starting a load while one is in flight; next and next2 hold the
	 * server's "next" flag from the latest response of the first and the second tab.
	 */
	private boolean isStatus = true;
	private boolean next = true, next2 = true;
	/**
	 * Last page requested per tab. Page 1 comes from initData or initData1, so the first scroll
	 * load asks for page 2.
	 */
	private int pageNo = 1, pageNo2 = 1;
	/**
	 * Appended to both scroll-load URLs; nothing in this class assigns it, so it stays empty here.
	 */
	private String keyword = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mjjn_list);
		// Built on the main looper so posted HandlerMission work can touch views.
		messageHandler = new MessageHandler(Looper.getMainLooper());
		mQueue = MainApplication.queue;
		tongyongList = new ArrayList<NewsRaiders>();
		tongyongList2 = new ArrayList<NewsRaiders>();
		initView();
		// Runs before the scroll listeners below are attached; tongyongAdapter only exists after
		// its response arrives.
		initData("");
		initClick();
		gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Fires when scrolling stops or changes state with the last cell showing, e.g.
				// with 20 rows, last visible position 19 equals count minus 1.
				if (view.getLastVisiblePosition() == (view.getCount() - 1)
						&& isStatus && next) {
					// Cleared before the request goes out so further scroll events start no second
					// load until a callback sets it back.
					isStatus = false;
					
					pageNo++;
					
					String	url = "http://api.example/index.php?m=Article&a=lists&pageSize=20&typeid=37660&page="+ pageNo +"&keyword=" + keyword;
					
					JsonObjectRequest jr = new JsonObjectRequest(url,null,new Response.Listener<JSONObject>() {
									@Override
									public void onResponse(JSONObject response) {

										try {
											// If the key is missing or not boolean, getBoolean
											// throws and next keeps its previous value.
											next = response.getBoolean("next");
										} catch (JSONException e) {
											e.printStackTrace();
										}

										Message message = Message.obtain();
										message.obj = new HandlerMission() {
											@Override
											public void exec() {
												tongyongList.addAll(NetAddress.getTujianData(response));
												// Hides the shared footer once the server reports no
												// further page.
												if (!next) {
													loadMoreView.setVisibility(View.GONE);
												}
												tongyongAdapter.notifyDataSetChanged();
												// Re-enabled only after the rows are in the list, so
												// the next load cannot start against a stale count.
												isStatus = true;
											}
										};
										messageHandler.sendMessage(message);
									}
								}, new Response.ErrorListener() {
									public void onErrorResponse(
											VolleyError error) {
										// Reset on failure so a later scroll can try again; pageNo
										// keeps its incremented value.
										isStatus = true;
										errorLogView();
									}
								}) {
							public RetryPolicy getRetryPolicy() {
								// 2000 ms initial timeout and up to 10 retries. With multiplier
								// 1.0, Volley adds the current timeout to itself on each retry, so
								// waits grow 2 s, 4 s, 8 s and so on.
								return new DefaultRetryPolicy(2000, 10, 1.0f);
							}
						};
					// Lets Volley serve or store this response through its cache.
					jr.setShouldCache(true);
					mQueue.add(jr);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		});
		
		gridView2.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Same paging rule as the first grid, but driven by next2 and pageNo2 and sharing
				// the same isStatus guard.
				if (view.getLastVisiblePosition() == (view.getCount() - 1)
						&& isStatus && next2) {
					isStatus = false;

					pageNo2++;

					String	url = "http://api.example/index.php?m=Article&a=lists&pageSize=20&typeid=37658&page="+ pageNo2 +"&keyword=" + keyword;
					
					JsonObjectRequest jr = new JsonObjectRequest(url,null,new Response.Listener<JSONObject>() {
									@Override
									public void onResponse(JSONObject response) {

										try {
											next2 = response.getBoolean("next");
										} catch (JSONException e) {
											e.printStackTrace();
										}

										Message message = Message.obtain();
										message.obj = new HandlerMission() {
											@Override
											public void exec() {
												// Relies on tongyongAdapter2 having been built by
												// setAdapter1, which happens only after the second
												// tab is tapped.
												tongyongList2.addAll(NetAddress.getTujianData(response));
												if (!next2) {
													loadMoreView.setVisibility(View.GONE);
												}
												tongyongAdapter2.notifyDataSetChanged();
												isStatus = true;
											}
										};
										messageHandler.sendMessage(message);
									}
								}, new Response.ErrorListener() {
									public void onErrorResponse(
											VolleyError error) {
										isStatus = true;
										errorLogView();
									}
								}) {
							public RetryPolicy getRetryPolicy() {
								return new DefaultRetryPolicy(2000, 10, 1.0f);
							}
						};
					jr.setShouldCache(true);
					mQueue.add(jr);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		});
		
		// Registers with AppManager; onDestroy calls finishActivity for the same instance.
		AppManager.getAppManager().addActivity(this);
	}

	private void initView() {
		loadMoreView = (RelativeLayout) findViewById(R.id.layout_loading_kz);
		gridView = (GridView) findViewById(R.id.grid_tongyong_tj);
		gridView2 = (GridView) findViewById(R.id.grid_tongyong_gl);
		noResult = (RelativeLayout) findViewById(R.id.tongyong_none_result_layout_kz);
		loadingTishi = findViewById(R.id.loading_tishi_kz);
		ivBack = (ImageView) findViewById(R.id.btn_back_kz);
		searched = (TextView) findViewById(R.id.searched);
		btn_search = (Button) findViewById(R.id.btn_search);
		tabOne = (TextView) findViewById(R.id.ba0_kz);
		tabTwo = (TextView) findViewById(R.id.ba1_kz);
	}
	
	/**
	 * Shared by every error listener: it posts a task that hides the loading hint and shows the
	 * no-result layout.
	 */
	public void errorLogView() {
		Message message = Message.obtain();
		message.obj = new HandlerMission() {
			@Override
			public void exec() {
				loadingTishi.setVisibility(View.GONE);
				noResult.setVisibility(View.VISIBLE);
			}
		};
		messageHandler.sendMessage(message);
	}
	
	private void initClick() {
		ivBack.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searched.getWindowToken(), 0);
				finish();
			}
		});
		//搜索按钮
		btn_search.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The button and the searched text view start SearchPage with identical extras.
				Intent i = new Intent(MjjnPage.this,SearchPage.class);
				i.putExtra("typeid", 33552);
				i.putExtra("type", "typeid");
				i.putExtra("intenttype", 0);
				startActivity(i);
			}
		});
		
		searched.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(MjjnPage.this,SearchPage.class);
				i.putExtra("typeid", 33552);
				i.putExtra("type", "typeid");
				i.putExtra("intenttype", 0);
				startActivity(i);
			}
		});
		
		//第一个标签
		tabOne.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Only switches backgrounds and visibility; the first grid keeps the rows loaded
				// in onCreate and by scrolling.
				tabOne.setBackgroundResource(R.drawable.button1);
				tabTwo.setBackgroundResource(R.drawable.button2);
				gridView.setVisibility(View.VISIBLE);
				gridView2.setVisibility(View.GONE);
			}
		});
		//第二个标签
		tabTwo.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				tabOne.setBackgroundResource(R.drawable.button2);
				tabTwo.setBackgroundResource(R.drawable.button1);
				// The second grid becomes visible later, in setAdapter1, and only when its result
				// is non-empty.
				gridView.setVisibility(View.GONE);
				// Restarts at page 1 and drops the old rows before the reload, as ActivityListPage's tabs do.
				pageNo2 = 1;
				tongyongList2.clear();
				initData1("");
			}
		});
		//第一个标签列表
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// The item comes from the grid's adapter; its aid and title are passed on to
				// NewsDetailActivity.
				NewsRaiders news = (NewsRaiders)gridView.getItemAtPosition(position);
				Intent i = new Intent(MjjnPage.this,NewsDetailActivity.class);
				i.putExtra("aid",news.getAid());
				i.putExtra("title",news.getTitle());
				startActivity(i);
			}

		});		
		//第二个标签列表
		gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				NewsRaiders news = (NewsRaiders)gridView2.getItemAtPosition(position);
				Intent i = new Intent(MjjnPage.this,NewsDetailActivity.class);
				i.putExtra("aid",news.getAid());
				i.putExtra("title",news.getTitle());
				startActivity(i);
			}

		});	
	}

	public void initData(String keys) {
		// Always asks for page 1; later pages come from the scroll listener.
		String url = "http://api.example/index.php?m=Article&a=lists&pageSize=20&page=1&typeid=37660&keyword="+keys;
		JsonObjectRequest jr = new JsonObjectRequest(url,null,new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject response) {
								setAdapter(response);
							}
						}, new Response.ErrorListener() {
							public void onErrorResponse(VolleyError error) {
								errorLogView();
							}
						}) {
					public RetryPolicy getRetryPolicy() {
						return new DefaultRetryPolicy(2000, 10, 1.0f);
					}
				};
		jr.setShouldCache(true);
		mQueue.add(jr);
	}
	
	private void setAdapter(final JSONObject response) {
		try {
			// Records whether more pages exist before the UI task reads next.
			next = response.getBoolean("next");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		Message message = Message.obtain();
		message.obj = new HandlerMission() {
			@Override
			public void exec() {
				tongyongList.addAll(NetAddress.getTujianData(response));
				// A new adapter is built over the shared list on each call, and the grid is given
				// it only in the non-empty branch.
				tongyongAdapter = new TongYongListAdapter(MjjnPage.this,tongyongList);
				// Only shows the footer; hiding happens in the scroll callbacks when next turns
				// false.
				if (next) {
					loadMoreView.setVisibility(View.VISIBLE);
				}
				// With no rows, the empty layout replaces the grid and the loading hint is hidden.
				if (tongyongAdapter.isEmpty()) {
					noResult.setVisibility(View.VISIBLE);
					loadingTishi.setVisibility(View.GONE);
				}else{
					gridView.setAdapter(tongyongAdapter);
					gridView.setVisibility(View.VISIBLE);
					loadingTishi.setVisibility(View.GONE);
					noResult.setVisibility(View.GONE);
				}
			}
		};
		messageHandler.sendMessage(message);
	}
	
	public void initData1(String keys) {
		// Requests page 1 of the second tab's typeid, without a keyword.
		String url = "http://api.example/index.php?m=Article&a=lists&pageSize=20&page=1&typeid=37658";
		JsonObjectRequest jr = new JsonObjectRequest(url,null,new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject response) {
								setAdapter1(response);
							}
						}, new Response.ErrorListener() {
							public void onErrorResponse(VolleyError error) {
								errorLogView();
							}
						}) {
					public RetryPolicy getRetryPolicy() {
						return new DefaultRetryPolicy(2000, 10, 1.0f);
					}
				};
		jr.setShouldCache(true);
		mQueue.add(jr);
	}
	
	private void setAdapter1(final JSONObject response) {
		try {
			// A failed parse leaves next2 at its previous value.
			next2 = response.getBoolean("next");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		Message message = Message.obtain();
		message.obj = new HandlerMission() {
			@Override
			public void exec() {
				tongyongList2.addAll(NetAddress.getTujianData(response));
				// tongyongList2 was cleared in the tab click, so this adapter starts from page 1
				// rows only.
				tongyongAdapter2 = new TongYongList2Adapter(MjjnPage.this,tongyongList2);
				if (next2) {
					loadMoreView.setVisibility(View.VISIBLE);
				}
				if (tongyongAdapter2.isEmpty()) {
					noResult.setVisibility(View.VISIBLE);
					loadingTishi.setVisibility(View.GONE);
				}else{
					gridView2.setAdapter(tongyongAdapter2);
					gridView2.setVisibility(View.VISIBLE);
					loadingTishi.setVisibility(View.GONE);
					noResult.setVisibility(View.GONE);
				}
			}
		};
		messageHandler.sendMessage(message);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes this instance from AppManager, pairing with addActivity in onCreate.
		AppManager.getAppManager().finishActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Ends the "MjjnPage" page view and pauses both analytics agents; onResume mirrors these
		// calls.
		MobclickAgent.onPageEnd("MjjnPage");
		MobclickAgent.onPause(this);
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Starts the page view under the same name that onPause ends, so each visit is timed as a
		// pair.
		MobclickAgent.onPageStart("MjjnPage");
		MobclickAgent.onResume(this);
		StatService.onResume(this);
	}
}
