package cn.lorvaria.narutoassist.dialog.util;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;

/**
 * A dialog's entrance effect: each subclass puts its animators into the set, start plays them on a view.
 */
public abstract class BaseEffects {
	protected long mDuration = 700;
	private final AnimatorSet mAnimatorSet = new AnimatorSet();

	protected abstract void setupAnimation(View view);

	public void start(View view) {
		setupAnimation(view);
		mAnimatorSet.start();
	}

	public AnimatorSet getAnimatorSet() {
		return mAnimatorSet;
	}
}
