/*
 * Drives the two tabbed list pages reached from the menu, ActivityListPage from tile layout_16 and
 * MjjnPage from layout_3, against the article API that AppTest starts. The tests check paging by
 * scroll, tab switching, search and detail intents, the back buttons, and the no-result view when
 * the data file is empty or the server is down. Each page is reached from launch(), so it gets the
 * intent the app itself sends.
 */
package cn.lorvaria.narutoassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;

import articleapi.ArticleApi;

import java.util.List;

import org.junit.Test;

public class ArticleListsTest extends AppTest {
	/** The one request that a scroll to the end of a grid showing page 1 of typeid is to start. */
	static List<String> pageTwo(String host, int typeid) {
		return List.of("http://" + host + "/index.php?m=Article&a=lists&pageSize=20&typeid=" + typeid + "&page=2&keyword=");
	}

	/**
	 * The drawable resource that a view's background was inflated from, used to tell which tab is
	 * highlighted.
	 */
	static int background(Activity page, int id) {
		return shadowOf(page.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private ActivityListPage open() throws Exception {
		return open(tap(launch(), R.id.layout_16));
	}

	@Test
	public void activityListPageListsPagesSwitchesTabsSearchesAndOpensArticles() throws Exception {
		ActivityListPage page = open();
		GridView grid = page.findViewById(R.id.grid_tongyong_videos);
		View more = page.findViewById(R.id.layout_loading_videos);
		// 20 rows means page 1 came back full at pageSize; the data file holds 22 rows of this
		// type.
		waitFor(() -> rows(grid) == 20);
		assertEquals("最新活动 01", title(grid, 0));
		assertEquals(View.GONE, page.findViewById(R.id.loading_tishi_videos).getVisibility());
		assertEquals(View.VISIBLE, more.getVisibility());

		assertEquals(pageTwo("assist-api.example", 37654), scrollToEnd(grid));
		// Page 2's 2 rows are appended after the first 20, and with no later page the loading view
		// must hide.
		waitFor(() -> rows(grid) == 22);
		assertEquals("最新活动 22", title(grid, 21));
		assertEquals(View.GONE, more.getVisibility());

		// The second tab replaces the rows with its own 3 and takes the button1 background; going
		// back reloads the first tab's 20 and restores its highlight.
		page.findViewById(R.id.ba1_videos).performClick();
		waitFor(() -> rows(grid) == 3);
		assertEquals("往期活动 1", title(grid, 0));
		assertEquals(R.drawable.button2, background(page, R.id.ba0_videos));
		assertEquals(R.drawable.button1, background(page, R.id.ba1_videos));
		page.findViewById(R.id.ba0_videos).performClick();
		waitFor(() -> rows(grid) == 20);
		assertEquals("最新活动 01", title(grid, 0));
		assertEquals(R.drawable.button1, background(page, R.id.ba0_videos));

		// Both search entry points must start SearchPage with int typeid 37652.
		for (int search : new int[] { R.id.btn_search, R.id.searched }) {
			Intent intent = tap(page, search);
			assertEquals(SearchPage.class.getName(), intent.getComponent().getClassName());
			assertEquals(37652, intent.getIntExtra("typeid", 0));
		}
		// Position 1 is the second row, whose aid and title go to NewsDetailActivity.
		grid.performItemClick(null, 1, 1);
		Intent detail = shadowOf(page).getNextStartedActivity();
		assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1002", detail.getStringExtra("aid"));
		assertEquals("最新活动 02", detail.getStringExtra("title"));
		page.findViewById(R.id.btn_back_videos).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void mjjnPageListsBothTabsOncePerTapPagesBothGridsAndOpensArticles() throws Exception {
		MjjnPage page = open(tap(launch(), R.id.layout_3));
		GridView first = page.findViewById(R.id.grid_tongyong_tj);
		GridView second = page.findViewById(R.id.grid_tongyong_gl);
		waitFor(() -> rows(first) == 20);
		assertEquals("秘籍推荐 01", title(first, 0));

		// Tapped twice: each tap must give the second grid a fresh adapter holding page 1 (20
		// rows), not add rows to the old one, and hide the first grid.
		for (int tap = 0; tap < 2; tap++) {
			Adapter shown = second.getAdapter();
			page.findViewById(R.id.ba1_kz).performClick();
			waitFor(() -> second.getAdapter() != shown && second.isShown());
			assertEquals(20, rows(second));
			assertEquals("秘籍攻略 01", title(second, 0));
			assertEquals(View.GONE, first.getVisibility());
		}
		// The second tab pages on from its own typeid, 37658.
		assertEquals(pageTwo("api.example", 37658), scrollToEnd(second));
		waitFor(() -> rows(second) == 22);
		assertEquals("秘籍攻略 22", title(second, 21));
		page.findViewById(R.id.ba0_kz).performClick();
		assertTrue(first.isShown());
		assertEquals(View.GONE, second.getVisibility());
		// The first tab pages on from its own page and flag, whatever the second tab reached.
		assertEquals(pageTwo("api.example", 37660), scrollToEnd(first));
		waitFor(() -> rows(first) == 22);

		Intent search = tap(page, R.id.btn_search);
		assertEquals(SearchPage.class.getName(), search.getComponent().getClassName());
		assertEquals(33552, search.getIntExtra("typeid", 0));
		second.performItemClick(null, 0, 0);
		assertEquals("秘籍攻略 01", shadowOf(page).getNextStartedActivity().getStringExtra("title"));
		page.findViewById(R.id.btn_back_kz).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void anEmptyListOrAFailedRequestShowsNoResultOnBothPages() throws Exception {
		// Restarts the API on an empty data file, so every list answer has empty data.
		api.stop();
		api = new ArticleApi(Integer.getInteger("http.proxyPort"), "/dev/null");
		// Pass 0 gets empty answers and pass 1, after stop(), failed requests; both must show the
		// no-result view and hide the loading hint on both pages.
		for (int pass = 0; pass < 2; pass++) {
			Activity main = launch();
			Activity[] pages = { open(tap(main, R.id.layout_16)), open(tap(main, R.id.layout_3)) };
			int[][] views = { { R.id.tongyong_none_result_layout_videos, R.id.loading_tishi_videos },
					{ R.id.tongyong_none_result_layout_kz, R.id.loading_tishi_kz } };
			for (int i = 0; i < 2; i++) {
				View noResult = pages[i].findViewById(views[i][0]);
				waitFor(() -> noResult.getVisibility() == View.VISIBLE);
				assertEquals(View.GONE, pages[i].findViewById(views[i][1]).getVisibility());
			}
			api.stop();
		}
	}
}
