/*
 * Timer task that, unless animDone is set, recomputes and shows the pet's state on the timer
 * thread, then posts FeedStatusRunnable to choose the tombstone or the animation on the UI thread.
 */
package com.by.puppygo.activity;

import java.util.TimerTask;

final class FeedStatusTask extends TimerTask {
    final FeedActivity feedActivity;

    FeedStatusTask(FeedActivity feedActivity) {
        this.feedActivity = feedActivity;
    }

    @Override
    public final void run() {

            if (!feedActivity.animDone) {
                feedActivity.getNewStates();
                feedActivity.showCurrentState();
                feedActivity.runOnUiThread(new FeedStatusRunnable(this));
            }

    }
}
