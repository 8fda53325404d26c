/*
 * UI-thread half of FeedStatusTask. After the task has refreshed the pet's state, it shows either
 * the tombstone screen with every stat zeroed or the feeding animation. The branches follow those
 * in FeedReadReceiver, but no saveDogStatus call is made here, so the zeroed values exist only in
 * memory.
 */
package com.by.puppygo.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.by.puppygo.R;

final class FeedStatusRunnable implements Runnable {
    private final FeedStatusTask task;

    FeedStatusRunnable(FeedStatusTask feedStatusTask) {
        task = feedStatusTask;
    }

    @Override
    public final void run() {

            // Nothing changes while name is null.
            if (task.feedActivity.name != null) {
                // The chocolate name shows the tombstone regardless of health.
                if (task.feedActivity.name.equals(task.feedActivity.getString(R.string.chocolate))) {
                    task.feedActivity.relativeLayoutBg.setVisibility(View.GONE);
                    task.feedActivity.imgFeedReadopt.setVisibility(View.VISIBLE);
                    task.feedActivity.imgFeedDog.clearAnimation();
                    task.feedActivity.imgFeedDog.setImageResource(R.mipmap.feed_grow_tombstone);
                    //将值设置为0
                    task.feedActivity.progressBarHunger.setProgress(0);
                    task.feedActivity. progressBarHealthy.setProgress(0);
                    task.feedActivity. progressBarMood.setProgress(0);
                    task.feedActivity. progressBarGrow.setProgress(0);
                    // The in-memory dog is zeroed so later reads agree with the emptied bars.
                    task.feedActivity. currentDog.hunger=0;
                    task.feedActivity. currentDog.health=0;
                    task.feedActivity. currentDog.mood=0;
                    task.feedActivity. currentDog.score=0;
                    task.feedActivity. currentDog.enabled=false;
                    task.feedActivity. txtDay.setText(R.string.zero_day);
                } else {
                    // Stored health must equal zero here: with health -5 and newHealthy 10 this
                    // test is false and the animation branch runs.
                    if ((task.feedActivity. currentDog.health == 0) || (task.feedActivity. newHealthy <= 0)) {
                        task.feedActivity. relativeLayoutBg.setVisibility(View.GONE);
                        task.feedActivity. imgFeedReadopt.setVisibility(View.VISIBLE);
                        task.feedActivity. imgFeedDog.clearAnimation();
                        task.feedActivity. imgFeedDog.setImageResource(R.mipmap.feed_grow_tombstone);
                        //将值设置为0
                        task.feedActivity. progressBarHunger.setProgress(0);
                        task.feedActivity. progressBarHealthy.setProgress(0);
                        task.feedActivity. progressBarMood.setProgress(0);
                        task.feedActivity. progressBarGrow.setProgress(0);
                        task.feedActivity. currentDog.hunger=0;
                        task.feedActivity. currentDog.health=0;
                        task.feedActivity. currentDog.mood=0;
                        task.feedActivity. currentDog.score=0;
                        task.feedActivity. currentDog.enabled=false;
                        task.feedActivity. txtDay.setText(R.string.zero_day);
                    } else {
                        // Healthy case: anim_feed replaces the image and its AnimationDrawable is
                        // stored in dogAnimation and started; the cast holds only if that drawable
                        // is an animation list.
                        task.feedActivity. imgFeedDog.clearAnimation();
                        task.feedActivity. imgFeedDog.setImageResource(R.drawable.anim_feed);
                        task.feedActivity. dogAnimation = (AnimationDrawable) task.feedActivity. imgFeedDog.getDrawable();
                        task.feedActivity. dogAnimation.start();
                    }
                }
            }
    }
}
