/*
 * UI-thread runnable posted by FeedTickTask that calls FeedActivity.refreshStatus through the
 * task's activity.
 */
package com.by.puppygo.activity;

final class FeedTickRunnable implements Runnable {
    private final FeedTickTask task;

   FeedTickRunnable(FeedTickTask feedTickTask) {
        task = feedTickTask;
    }

    @Override
    public final void run() {
        task.feedActivity.refreshStatus();
    }
}
