/*
 * Clears the main activity's connectFailedNotice flag so that the next connect failure can show
 * the disconnect image again.
 */
package com.by.puppygo.activity;

final class ConnectFailedResetTask implements Runnable {
    @Override
    public final void run() {
        receiver.activity.connectFailedNotice = false;
    }

    ConnectFailedResetTask(BleStateReceiver receiver) {
        this.receiver = receiver;
    }

    private final BleStateReceiver receiver;
}
