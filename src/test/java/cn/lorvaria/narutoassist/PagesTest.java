/*
 * Follows list pages and plain pages from their tiles. A list page must show its title and its
 * type's rows and pass a tapped row to NewsDetailActivity, which shows that row's text. A failed
 * detail request must show no_result, SearchPage must narrow by keyword, and plain pages need only
 * their titles.
 */
package cn.lorvaria.narutoassist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;

public class PagesTest extends AppTest {
	/**
	 * NewsDetailActivity sets a bare TextView as its content, so it is the first child of
	 * android.R.id.content.
	 */
	private static String text(Activity page) {
		ViewGroup content = page.findViewById(android.R.id.content);
		return ((TextView) content.getChildAt(0)).getText().toString();
	}

	@Test
	public void listPagesShowTheirTypesArticlesAndACellShowsItsText() throws Exception {
		Activity main = launch();
		// Covers both typeid forms, int (layout_1, layout_5) and ready string (layout_6,
		// layout_11), across NewsListPage and its subclasses PKPlayActivity, HotPlaysActivity and
		// KaPaiMorePage.
		int[] tiles = { R.id.layout_1, R.id.layout_6, R.id.layout_11, R.id.layout_5 };
		String[] names = { "每日更新", "热门玩法", "修行之路", "PK玩法" };
		for (int i = 0; i < tiles.length; i++) {
			String name = names[i];
			NewsListPage page = open(tap(main, tiles[i]));
			assertEquals(name, page.getTitle());
			GridView grid = page.findViewById(R.id.grid);
			// Each of these types holds two rows, titled with the name plus " 1" and " 2".
			waitFor(() -> rows(grid) == 2);
			assertEquals(name + " 1", title(grid, 0));
			grid.performItemClick(null, 1, 1);
			NewsDetailActivity detail = open(shadowOf(page).getNextStartedActivity());
			assertEquals(name + " 2", detail.getTitle());
			// The expected text is the "text" field of row 2 in the data file.
			waitFor(() -> text(detail).equals(name + " 2：正文。"));
		}
	}

	@Test
	public void detailShowsNoResultWhenItsRequestFails() throws Exception {
		NewsListPage page = open(tap(launch(), R.id.layout_13));
		GridView grid = page.findViewById(R.id.grid);
		waitFor(() -> rows(grid) == 2);
		// Stopped only after the list has loaded, so the detail request alone fails.
		api.stop();
		grid.performItemClick(null, 0, 0);
		NewsDetailActivity detail = open(shadowOf(page).getNextStartedActivity());
		waitFor(() -> text(detail).equals(page.getString(R.string.no_result)));
	}

	@Test
	public void searchListsTheTitlesOfItsTypeThatHoldTheKeyword() throws Exception {
		SearchPage search = open(tap(open(tap(launch(), R.id.layout_16)), R.id.btn_search));
		GridView grid = search.findViewById(R.id.grid);
		// The first, empty keyword lists all 4 rows of the type; "春节" then keeps the 2 whose
		// titles contain it.
		waitFor(() -> rows(grid) == 4);
		((EditText) search.findViewById(R.id.keyword)).setText("春节");
		search.findViewById(R.id.btn_search).performClick();
		waitFor(() -> rows(grid) == 2);
		assertEquals("春节活动", title(grid, 0));
		assertEquals("春节礼包", title(grid, 1));
		((EditText) search.findViewById(R.id.keyword)).setText("");
		// Clearing the field sends an empty keyword, which lists all 4 again.
		search.findViewById(R.id.btn_search).performClick();
		waitFor(() -> rows(grid) == 4);
	}

	@Test
	public void plainPagesOpenWithTheirTitles() throws Exception {
		Activity main = launch();
		int[] tiles = { R.id.layout_2, R.id.layout_4, R.id.layout_8, R.id.layout_9, R.id.layout_10 };
		// 赏金直播 appears twice because ZhuBoFragment2 (layout_8) and ZhuBoFragment (layout_10) open
		// under the same label.
		String[] titles = { "快讯推荐", "忍者列表", "赏金直播", "礼包", "赏金直播" };
		for (int i = 0; i < tiles.length; i++) {
			assertEquals(titles[i], open(tap(main, tiles[i])).getTitle().toString());
		}
	}
}
