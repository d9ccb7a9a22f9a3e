/*
 * Checks that launching shows all sixteen tiles of both menu pages with their flip-in finished.
 */
package cn.lorvaria.narutoassist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;

public class MainActivityTest extends AppTest {
	static final int[] TILES = { R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.layout_4, R.id.layout_5,
			R.id.layout_6, R.id.layout_7, R.id.layout_8, R.id.layout_9, R.id.layout_10, R.id.layout_11,
			R.id.layout_12, R.id.layout_13, R.id.layout_14, R.id.layout_16, R.id.layout_17 };

	@Test
	public void launcherShowsBothMenuPagesWithTheirTilesFlippedIn() throws Exception {
		Activity main = launch();
		assertTrue(main instanceof MainActivity);
		for (int id : TILES) {
			View tile = main.findViewById(id);
			assertTrue(tile.isShown());
			// rotationX back at 0 means each tile's flip from edge-on has ended within the two
			// seconds that launch() idles.
			assertEquals(0f, tile.getRotationX(), 0f);
		}
	}
}
