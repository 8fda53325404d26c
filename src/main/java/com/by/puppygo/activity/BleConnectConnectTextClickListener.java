/*
 * Butter Knife click listener for the connect text that passes the clicked view on to
 * BleConnectActivity.onClick.
 */
package com.by.puppygo.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class BleConnectConnectTextClickListener extends DebouncingOnClickListener {
    final BleConnectActivity_ViewBinding binding;
    final BleConnectActivity activity;

    BleConnectConnectTextClickListener(BleConnectActivity_ViewBinding viewBinding, BleConnectActivity host) {
        this.binding = viewBinding;
        this.activity = host;
    }

    @Override
    public final void doClick(View v) {
        // The debouncing base class filters rapid repeat taps, so each tap that gets through
        // reaches onClick once.
        activity.onClick(v);
    }
}
