/*
 * Builds a newspaper-style entrance: the view spins three full turns back to upright while growing
 * from a tenth of its size and fading in, all played together.
 */
package cn.lorvaria.narutoassist.dialog.util;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 报纸动画
 */
public class NewsPaper extends BaseEffects {
    @Override
    protected void setupAnimation(View view) {
        // With evenly spaced keyframes 1080, 720, 360, 0, each third of mDuration is one full
        // turn; alpha alone takes 3/2 as long.
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(view, "rotation", 1080, 720, 360, 0).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(mDuration * 3 / 2),
                ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 0.5f, 1.0f).setDuration(mDuration),
                ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 0.5f, 1.0f).setDuration(mDuration)
        );
    }
}
