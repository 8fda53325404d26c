/*
 * Runnable that clears BleConnectActivity's connectResetting flag on whatever thread runs it.
 */
package com.by.puppygo.activity;

final class BleConnectResetRunnable implements Runnable {
    private final BleConnectActivity activity;
    BleConnectResetRunnable(BleConnectActivity activity) { this.activity = activity; }
    @Override
    public final void run() {
        activity.connectResetting = false;
    }
}
