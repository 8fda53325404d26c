/*
 * Chains feeding animations: when the animation it listens to ends, the food image is hidden and
 * the moving food image is shown and started with the stored TranslateAnimation, while the moving
 * hand is stopped and hidden.
 */
package com.by.puppygo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class FoodMoveAnimListener implements Animation.AnimationListener {
    final FeedActivity feedActivity;
    final TranslateAnimation animation;

    FoodMoveAnimListener(FeedActivity feedActivity, TranslateAnimation animation) {
        this.feedActivity = feedActivity;
        this.animation = animation;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        feedActivity.imgFood.setVisibility(View.INVISIBLE);
        feedActivity.imgMoveFood.setVisibility(View.VISIBLE);
        // this.animation is the one passed to the constructor, not the finished animation received
        // as the parameter.
        feedActivity.imgMoveFood.startAnimation(this.animation);
        feedActivity.imgMoveHand.clearAnimation();
        feedActivity.imgMoveHand.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
