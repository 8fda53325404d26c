/*
 * Hands HideActioningIndicatorRunnable to runOnUiThread, so this can run off the UI thread while
 * the view change still happens on it.
 */
package com.by.puppygo.activity;

final class RemoteControlUiPoster implements Runnable {
    private final RemoteControlActivity activity;
    @Override
    public final void run() {
        activity.runOnUiThread(new HideActioningIndicatorRunnable(activity));
    }
    RemoteControlUiPoster(RemoteControlActivity activity) { this.activity = activity; }
}
