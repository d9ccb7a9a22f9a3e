package cn.lorvaria.narutoassist.util;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * A short press on a tile: it shrinks a little and comes back, then the click is handed on.
 */
public class ButtonClickAnimationUtil {
	public interface ClickAnimation {
		void onClick(View view);
	}

	public static void animateClickView(final View view, final ClickAnimation callback) {
		AnimatorSet press = new AnimatorSet();
		press.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f, 1f),
				ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f, 1f));
		press.setDuration(200);
		press.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				callback.onClick(view);
			}
		});
		press.start();
	}
}
