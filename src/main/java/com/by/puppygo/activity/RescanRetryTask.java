/*
 * Posted by ProfileServiceListener when the profile proxy reports no connected devices; it
 * restarts BleConnectActivity's scan.
 */
package com.by.puppygo.activity;

final class RescanRetryTask implements Runnable {
    final ProfileServiceListener listener;

    RescanRetryTask(ProfileServiceListener parent) {
        this.listener = parent;
    }

    @Override
    public final void run() {
        BleConnectActivity.restartScan(this.listener.activity);
    }
}
