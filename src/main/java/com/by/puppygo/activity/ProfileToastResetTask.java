/*
 * Clears noticeShown 2500 ms after the wrong-prefix toast in BluetoothServiceListener, so a later
 * profile connection can show the toast again.
 */
package com.by.puppygo.activity;

final class ProfileToastResetTask implements Runnable {
    @Override
    public final void run() {
        listener.activity.noticeShown = false;
    }

    ProfileToastResetTask(BluetoothServiceListener listener) {
        this.listener = listener;
    }

    private final BluetoothServiceListener listener;
}
