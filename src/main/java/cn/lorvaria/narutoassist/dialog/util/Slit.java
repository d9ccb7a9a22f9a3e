/*
 * Builds an entrance that turns the view around its Y axis from edge-on to facing while growing
 * from nothing to full size and fading in, all played together.
 */
package cn.lorvaria.narutoassist.dialog.util;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 垂直轴旋转动画
 */
public class Slit extends BaseEffects {
    @Override
    protected void setupAnimation(View view) {
        // With five evenly spaced keyframes, rotationY stays near 90 through the first half (90,
        // 88, 88) and only then turns to 0, so the view stays almost edge-on before opening out.
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "rotationY", 90, 88, 88, 45, 0).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 0.4f, 0.8f, 1f).setDuration(mDuration * 3 / 2),
                ObjectAnimator.ofFloat(view, "scaleX", 0f, 0.5f, 0.9f, 0.9f, 1f).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "scaleY", 0f, 0.5f, 0.9f, 0.9f, 1f).setDuration(mDuration)
        );
    }
}
