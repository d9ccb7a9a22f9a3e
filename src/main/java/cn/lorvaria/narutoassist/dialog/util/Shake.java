/*
 * Builds a shake effect that moves the view horizontally through the listed keyframes within one
 * mDuration, swinging out to -25 and 25 pixels and ending back at 0.
 */
package cn.lorvaria.narutoassist.dialog.util;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 震动动画
 */
public class Shake extends BaseEffects {
    @Override
    protected void setupAnimation(View view) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.90f, 1f, 0).setDuration(mDuration)
        );
    }
}
