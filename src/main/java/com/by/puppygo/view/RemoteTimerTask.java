/*
 * Timer task that forwards the view's current direction to its listener, but only after the finger
 * has left the dead zone.
 */
package com.by.puppygo.view;

import java.util.TimerTask;

final class RemoteTimerTask extends TimerTask {
    final RemoteControlView view;

    RemoteTimerTask(RemoteControlView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.hasMoved)
            view.remoteListener.onDirectionChanged(view.direction);
    }
}
