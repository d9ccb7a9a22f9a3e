/*
 * Starts each dialog effect on a fresh view and checks that it runs, ends within two seconds of
 * main-looper time and leaves alpha, scale, rotation and translation at their defaults, so no
 * effect leaves a dialog faded, tilted or moved.
 */
package cn.lorvaria.narutoassist.dialog.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
	@Test
	public void eachEffectPlaysAndLeavesTheViewAtRest() {
		BaseEffects[] effects = { new Fall(), new NewsPaper(), new RotateBottom(), new RotateLeft(), new Shake(),
				new SideFall(), new Slit() };
		for (BaseEffects effect : effects) {
			View view = new View(RuntimeEnvironment.getApplication());
			// start fills the set through setupAnimation and then starts it, so the set must
			// already be running.
			effect.start(view);
			assertTrue(effect.getAnimatorSet().isRunning());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			assertFalse(effect.getAnimatorSet().isRunning());
			float[] rest = { view.getAlpha(), view.getScaleX(), view.getScaleY(), view.getRotation(),
					view.getRotationX(), view.getRotationY(), view.getTranslationX(), view.getTranslationY() };
			// The class name labels a failure; the expected string is Arrays.toString of the eight
			// values in the order read.
			assertEquals(effect.getClass().getSimpleName(), "[1.0, 1.0, 1.0, 0.0, 0.0, 0.0, 0.0, 0.0]",
					Arrays.toString(rest));
		}
	}
}
