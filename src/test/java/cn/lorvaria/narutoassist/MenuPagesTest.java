/*
 * Checks where each menu tile leads: the page class its tap starts and the extras it carries,
 * which NewsListPage reads as type and title. A list target gets either an int "typeid" with
 * "type" = "typeid", or a ready "typeid=N" string and no "type"; plain pages get neither typeid
 * nor title. The last test sets the app's UMENG_CHANNEL meta-data before launching, to check how
 * two channels change the gift tile and the guide tile.
 */
package cn.lorvaria.narutoassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MenuPagesTest extends AppTest {
	/**
	 * The typeid is compared together with its type, so Integer 29930 and "typeid=29930" differ;
	 * "type" must be "typeid" exactly when typeid is an Integer, and absent otherwise.
	 */
	private static void assertOpens(Intent intent, Class<?> page, Object typeid, String title) {
		assertEquals(page.getName(), intent.getComponent().getClassName());
		assertEquals(typeid, intent.getExtras() == null ? null : intent.getExtras().get("typeid"));
		assertEquals(title, intent.getStringExtra("title"));
		assertEquals(typeid instanceof Integer ? "typeid" : null, intent.getStringExtra("type"));
	}

	@Test
	public void firstPageTilesOpenTheirPages() throws Exception {
		Activity main = launch();
		assertOpens(tap(main, R.id.layout_1), NewsListPage.class, 29930, "每日更新");
		assertOpens(tap(main, R.id.layout_2), KZTJPage.class, null, null);
		assertOpens(tap(main, R.id.layout_3), MjjnPage.class, null, null);
		assertOpens(tap(main, R.id.layout_4), NinjiaListPage.class, null, null);
		assertOpens(tap(main, R.id.layout_5), PKPlayActivity.class, 37644, "PK玩法");
		assertOpens(tap(main, R.id.layout_6), HotPlaysActivity.class, "typeid=32978", "热门玩法");
		assertOpens(tap(main, R.id.layout_7), NewsListPage.class, 32980, "试炼之地");
		assertOpens(tap(main, R.id.layout_8), ZhuBoFragment2.class, null, null);
		assertOpens(tap(main, R.id.layout_9), NewGiftPage.class, null, null);
		// getNextStartedActivity consumes each intent it returns, so null here means none of the
		// nine taps started a second activity.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void secondPageTilesOpenTheirPages() throws Exception {
		Activity main = launch();
		// On the default channel layout_14 is visible; the channel test expects it hidden.
		assertEquals(View.VISIBLE, main.findViewById(R.id.layout_14).getVisibility());
		assertOpens(tap(main, R.id.layout_10), ZhuBoFragment.class, null, null);
		assertOpens(tap(main, R.id.layout_11), KaPaiMorePage.class, "typeid=36200", "修行之路");
		assertOpens(tap(main, R.id.layout_12), NewsListPage.class, 32996, "小队突袭");
		assertOpens(tap(main, R.id.layout_13), NewsListPage.class, 29934, "新闻资讯");
		assertOpens(tap(main, R.id.layout_14), NewsListPage.class, 29936, "攻略技巧");
		assertOpens(tap(main, R.id.layout_16), ActivityListPage.class, null, null);
		assertOpens(tap(main, R.id.layout_17), KaPaiMorePage.class, "typeid=32980", "精英副本");
	}

	@Test
	public void oppoAndAnzhiChannelsSwapTheGiftTileForTheGuide() throws Exception {
		for (String channel : new String[] { "oppo", "anzhi" }) {
			String name = RuntimeEnvironment.getApplication().getPackageName();
			ApplicationInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
					.getInternalMutablePackageInfo(name).applicationInfo;
			// Set on the package manager's mutable info before launch(), so the menu that launches
			// sees this channel.
			info.metaData.putString("UMENG_CHANNEL", channel);
			Activity main = launch();
			// On these channels layout_9 takes the guide's icon ic_14 and its target 攻略技巧 (29936),
			// while layout_14 turns INVISIBLE, which keeps its space in the layout.
			assertEquals(R.drawable.ic_14,
					shadowOf(main.findViewById(R.id.layout_9).getBackground()).getCreatedFromResId());
			assertOpens(tap(main, R.id.layout_9), NewsListPage.class, 29936, "攻略技巧");
			assertEquals(View.INVISIBLE, main.findViewById(R.id.layout_14).getVisibility());
		}
	}
}
