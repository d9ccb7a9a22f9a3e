package cn.lorvaria.narutoassist.util;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Plays an entrance on every tile (each view that is not a group) under a root, one after another.
 */
public class SwitchAnimationUtil {
	public enum AnimationType {
		/** The tile turns in about its horizontal axis, from edge-on to flat. */
		FLIP_HORIZON
	}

	private int delay;

	public void startAnimation(View root, AnimationType type) {
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				startAnimation(group.getChildAt(i), type);
			}
		} else {
			// Edge-on until its delayed start, so a later tile does not show flat first.
			root.setRotationX(90);
			ObjectAnimator flip = ObjectAnimator.ofFloat(root, "rotationX", 90, 0).setDuration(500);
			flip.setStartDelay(delay);
			flip.start();
			delay += 50;
		}
	}
}
