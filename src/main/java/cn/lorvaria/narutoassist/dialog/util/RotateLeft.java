/*
 * Builds an entrance where the view swings in from edge-on around its Y axis while sliding 300
 * pixels in from the left and fading in, all played together.
 */
package cn.lorvaria.narutoassist.dialog.util;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 旋转由左侧出现动画
 */
public class RotateLeft extends BaseEffects {
    @Override
    protected void setupAnimation(View view) {
        // Only alpha uses 3/2 of mDuration; rotation and slide finish first.
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "rotationY", 90, 0).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "translationX", -300, 0).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(mDuration * 3 / 2)
        );
    }
}
