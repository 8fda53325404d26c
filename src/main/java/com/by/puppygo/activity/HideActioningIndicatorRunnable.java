/*
 * Clears the remote-control activity's actionPending flag and hides its actioning text;
 * RemoteControlUiPoster runs it on the UI thread.
 */
package com.by.puppygo.activity;

import android.view.View;

final class HideActioningIndicatorRunnable implements Runnable {
    private final RemoteControlActivity activity;
    @Override
    public final void run() {
        activity.actionPending = false;
        activity.txtActioning.setVisibility(View.INVISIBLE);
    }
    HideActioningIndicatorRunnable(RemoteControlActivity activity) { this.activity = activity; }
}
