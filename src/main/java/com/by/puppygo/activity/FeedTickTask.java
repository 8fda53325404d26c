/*
 * Timer tick that hands work to the UI thread by posting FeedTickRunnable, which calls
 * refreshStatus, through runOnUiThread.
 */
package com.by.puppygo.activity;

import java.util.TimerTask;

final class FeedTickTask extends TimerTask {
    final FeedActivity feedActivity;

   FeedTickTask(FeedActivity feedActivity) {
       this.feedActivity = feedActivity;
    }

    @Override
    public final void run() {
        feedActivity.runOnUiThread(new FeedTickRunnable(this));
    }

}
