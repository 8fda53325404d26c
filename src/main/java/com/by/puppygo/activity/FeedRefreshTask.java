/*
 * Timer tick that moves from the Timer's background thread to the UI thread with runOnUiThread,
 * where FeedRefreshRunnable calls refreshStatus.
 */
package com.by.puppygo.activity;

import java.util.TimerTask;

final class FeedRefreshTask extends TimerTask {
    final FeedActivity feedActivity;

    FeedRefreshTask(FeedActivity feedActivity) {
        this.feedActivity = feedActivity;
    }

    @Override
    public final void run() {
        feedActivity.runOnUiThread(new FeedRefreshRunnable(this));
    }
}
