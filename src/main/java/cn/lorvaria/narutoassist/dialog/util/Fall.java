/*
 * Builds an entrance effect that shrinks the view from twice its size to normal while fading it
 * in, with every track started together on the inherited animator set.
 */
package cn.lorvaria.narutoassist.dialog.util;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 由放大状态缩小并淡入的动画
 */
public class Fall extends BaseEffects {
    @Override
    protected void setupAnimation(View view) {
        // Alpha runs 3/2 of mDuration, so the fade outlasts the scaling.
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 2.0f, 1.5f, 1.0f).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "scaleY", 2.0f, 1.5f, 1.0f).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(mDuration * 3 / 2)
        );
    }
}
