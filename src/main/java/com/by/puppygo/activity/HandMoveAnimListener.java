/*
 * Chains feeding animations: when the animation it listens to ends, the food image and the moving
 * hand become visible and the hand starts the stored TranslateAnimation, while the moving food is
 * stopped and hidden.
 */
package com.by.puppygo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class HandMoveAnimListener implements Animation.AnimationListener {
    final FeedActivity feedActivity;
    final TranslateAnimation animation;

    HandMoveAnimListener(FeedActivity feedActivity, TranslateAnimation animation) {
        this.feedActivity = feedActivity;
        this.animation = animation;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        feedActivity.imgFood.setVisibility(View.VISIBLE);
        feedActivity.imgMoveHand.setVisibility(View.VISIBLE);
        // Starts the constructor's animation, not the one that just ended.
        feedActivity.imgMoveHand.startAnimation(this.animation);
        feedActivity.imgMoveFood.clearAnimation();
        feedActivity.imgMoveFood.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Each repeat of the listened animation hides the moving food again.
        feedActivity.imgMoveFood.setVisibility(View.INVISIBLE);
    }
}
