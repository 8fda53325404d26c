/*
 * Clears noticeShown after the empty-device-list toast, so a later profile connection with no
 * devices can show the toast again.
 */
package com.by.puppygo.activity;

final class EmptyProfileToastResetTask implements Runnable {
    @Override
    public final void run() {
        listener.activity.noticeShown = false;
    }

    EmptyProfileToastResetTask(BluetoothServiceListener listener) {
        this.listener = listener;
    }

    private final BluetoothServiceListener listener;
}
