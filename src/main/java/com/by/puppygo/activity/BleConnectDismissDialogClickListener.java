/*
 * Click listener that only closes BleConnectActivity's popupWindow, which must already be set when
 * the click arrives.
 */
package com.by.puppygo.activity;

import android.view.View;

final class BleConnectDismissDialogClickListener implements View.OnClickListener {
    final BleConnectActivity activity;

    BleConnectDismissDialogClickListener(BleConnectActivity host) {
        this.activity = host;
    }


    @Override
    public final void onClick(View v) {
        this.activity.popupWindow.dismiss();
    }
}
