/*
 * Builds an entrance where the view shrinks from double size while turning from 25 degrees to
 * level, sliding 80 pixels left into place and fading in, all played together.
 */
package cn.lorvaria.narutoassist.dialog.util;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 旋转下坠动画
 */
public class SideFall extends BaseEffects {
    @Override
    protected void setupAnimation(View view) {
        // Only alpha uses 3/2 of mDuration; the other four tracks finish together.
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 2.0f, 1.5f, 1.0f).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "scaleY", 2.0f, 1.5f, 1.0f).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "rotation", 25, 0).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "translationX", 80, 0).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(mDuration * 3 / 2)
        );
    }
}
