/*
 * Handles BLE read broadcasts for FeedActivity. When the payload starts with the 0x02 0xBB header
 * and animDone is false, it refreshes and shows the pet's state, then either switches to the
 * tombstone screen or restarts the feeding animation. The tombstone path zeroes the four progress
 * bars and currentDog's hunger, health, mood and score, disables the dog, sets the day label to
 * zero and persists through saveDogStatus. All of this reads and writes FeedActivity's
 * package-private fields directly.
 */
package com.by.puppygo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.by.puppygo.R;

/**
 * 广播类的作用就是接受动作，根据不同的动作来做不同的事情。
 */
final class FeedReadReceiver extends BroadcastReceiver {
    /**
     * Activity whose views and pet fields this receiver reads and changes directly.
     */
    final FeedActivity feedActivity;

    FeedReadReceiver(FeedActivity feedActivity) {
        this.feedActivity = feedActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        //判断传递过来的动作是何种动作
        switch (intent.getAction()) {
            // Only this action is handled; any other action reaches the default branch and does
            // nothing.
            case "com.by.ble.action.read.success"://读到数据
                byte[] bytes = intent.getByteArrayExtra("read");
                // Masking with 0xff maps the signed byte to 0..255 before hex conversion, so 0x02
                // gives "2" with no leading zero and 0xBB gives "bb" instead of the sign-extended
                // "ffffffbb".
                String firstByteHex = Integer.toHexString(bytes[0] & 0xff);
                // reply with header bytes 0x02 0xbb
                if (firstByteHex.equals("2")) {
                    String secondByteHex = Integer.toHexString(bytes[1] & 0xff);
                    if (secondByteHex.equals("bb")) {
                        // While animDone is true the reply is ignored entirely.
                        if (!feedActivity.animDone) {
                            // States are recomputed and shown before the branch below reads
                            // currentDog.health and newHealthy, so the check sees whatever these
                            // two calls update.
                            feedActivity.getNewStates();
                            feedActivity.showCurrentState();

                            // A null name skips the whole visual update.
                            if (feedActivity.name != null) {
                                // A name equal to the chocolate string resource always leads to
                                // the tombstone screen, whatever the health values are.
                                if (feedActivity.name.equals(feedActivity.getString(R.string.chocolate))) {
                                    feedActivity.relativeLayoutBg.setVisibility(View.GONE);
                                    feedActivity.imgFeedReadopt.setVisibility(View.VISIBLE);
                                    feedActivity.imgFeedDog.clearAnimation();
                                    feedActivity.imgFeedDog.setImageResource(R.mipmap.feed_grow_tombstone);
                                    //将值设置为0
                                    feedActivity.progressBarHunger.setProgress(0);
                                    feedActivity.progressBarHealthy.setProgress(0);
                                    feedActivity.progressBarMood.setProgress(0);
                                    feedActivity.progressBarGrow.setProgress(0);
                                    // The model is reset together with the bars, so the saved
                                    // status matches what is displayed.
                                    feedActivity.currentDog.hunger = 0;
                                    feedActivity.currentDog.health = 0;
                                    feedActivity.currentDog.mood = 0;
                                    feedActivity.currentDog.score = 0;
                                    feedActivity.currentDog.enabled = false;
                                    feedActivity.txtDay.setText(R.string.zero_day);
                                    // Persists the zeroed, disabled dog.
                                    feedActivity.saveDogStatus();
                                } else {
                                    // Either test alone is enough: a stored health of 30 with
                                    // newHealthy 0 still shows the tombstone.
                                    if (feedActivity.currentDog.health <= 0 || feedActivity.newHealthy <= 0) {
                                        feedActivity.relativeLayoutBg.setVisibility(View.GONE);
                                        feedActivity.imgFeedReadopt.setVisibility(View.VISIBLE);
                                        feedActivity.imgFeedDog.clearAnimation();
                                        feedActivity.imgFeedDog.setImageResource(R.mipmap.feed_grow_tombstone);
                                        //将值设置为0
                                        feedActivity.progressBarHunger.setProgress(0);
                                        feedActivity.progressBarHealthy.setProgress(0);
                                        feedActivity.progressBarMood.setProgress(0);
                                        feedActivity.progressBarGrow.setProgress(0);
                                        feedActivity.currentDog.hunger = 0;
                                        feedActivity.currentDog.health = 0;
                                        feedActivity.currentDog.mood = 0;
                                        feedActivity.currentDog.score = 0;
                                        feedActivity.currentDog.enabled = false;
                                        feedActivity.txtDay.setText(R.string.zero_day);
                                        feedActivity.saveDogStatus();
                                    } else {
                                        // The old animation is cleared before anim_feed is set,
                                        // and the cast on getDrawable holds only if anim_feed is
                                        // an animation-list drawable; start then plays its frames.
                                        feedActivity.imgFeedDog.clearAnimation();
                                        feedActivity.imgFeedDog.setImageResource(R.drawable.anim_feed);
                                        feedActivity.dogAnimation = (AnimationDrawable) feedActivity.imgFeedDog.getDrawable();
                                        feedActivity.dogAnimation.start();
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
