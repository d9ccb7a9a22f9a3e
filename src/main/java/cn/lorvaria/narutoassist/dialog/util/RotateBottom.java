/*
 * Builds an entrance where the view tips down from edge-on around its X axis while rising 300
 * pixels into place and fading in, all played together.
 */
package cn.lorvaria.narutoassist.dialog.util;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 旋转由底部出现动画
 */
public class RotateBottom extends BaseEffects {
    @Override
    protected void setupAnimation(View view) {
        // The fade lasts 3/2 of mDuration, so it ends after the rotation and slide.
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "rotationX", 90, 0).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "translationY", 300, 0).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(mDuration * 3 / 2)
        );
    }
}
