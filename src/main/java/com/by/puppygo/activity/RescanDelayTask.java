/*
 * Posted by ProfileServiceListener after a device name fails the prefix test; it restarts
 * BleConnectActivity's scan.
 */
package com.by.puppygo.activity;

final class RescanDelayTask implements Runnable {
    final ProfileServiceListener listener;

    RescanDelayTask(ProfileServiceListener parent) {
        this.listener = parent;
    }

    @Override
    public final void run() {
        BleConnectActivity.restartScan(this.listener.activity);
    }
}
