package cn.lorvaria.narutoassist;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.GridView;

import articleapi.ArticleApi;
import cn.lorvaria.narutoassist.data.NewsRaiders;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs each test with the article API stand-in on the proxy port that the pom gives, and joins the
 * pages as the app does: from the launcher, through the tiles and intents that they start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected ArticleApi api;

	@Before
	public void startApi() throws Exception {
		api = new ArticleApi(Integer.getInteger("http.proxyPort"), "stubs/articles.tsv");
	}

	@After
	public void stopApi() {
		api.stop();
	}

	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Lets the network and the main looper run until done holds, for at most ten seconds. */
	protected static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle(20);
		}
		assertTrue(done.getAsBoolean());
	}

	/** Starts the app from the launcher activity that its manifest names. */
	protected static Activity launch() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		Activity main = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		idle(2000);
		return main;
	}

	/** Taps a view, lets its press animation end and gives the intent that it started. */
	protected static Intent tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle(500);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Opens the page that an intent names, paused and resumed once so that its onPause runs too. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
		Class<T> page = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(page, intent).setup().pause().resume().get();
	}

	protected static String title(GridView grid, int position) {
		return ((NewsRaiders) grid.getItemAtPosition(position)).getTitle();
	}

	protected static int rows(GridView grid) {
		return grid.getAdapter() == null ? -1 : grid.getAdapter().getCount();
	}

	/**
	 * Shows the grid's last cell and lets its scroll listener see a fling end there, then gives the
	 * URLs of the requests that the app's queue holds before any answer comes in.
	 */
	protected static List<String> scrollToEnd(GridView grid) {
		grid.setSelection(grid.getCount() - 1);
		idle(100);
		AbsListView.OnScrollListener listener = ReflectionHelpers.getField(grid, "mOnScrollListener");
		listener.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
		listener.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		List<String> asked = new ArrayList<>();
		// A filter that answers false cancels nothing; it only sees each request in the queue.
		MainApplication.queue.cancelAll(request -> !asked.add(request.getUrl()));
		return asked;
	}
}
