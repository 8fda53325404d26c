/*
 * Runs on the UI thread after FeedRefreshTask posts it, and calls FeedActivity.refreshStatus
 * through the task's activity reference.
 */
package com.by.puppygo.activity;

final class FeedRefreshRunnable implements Runnable {
    private final FeedRefreshTask task;

    FeedRefreshRunnable(FeedRefreshTask feedRefreshTask) {
        task = feedRefreshTask;
    }

    @Override
    public final void run() {
        task.feedActivity.refreshStatus();
    }
}
