/*
 * Click listener that dismisses BleConnectActivity's popupWindow and nothing else, so that popup
 * must exist when it is clicked.
 */
package com.by.puppygo.activity;

import android.view.View;

final class CancelDialogClickListener implements View.OnClickListener {
    final BleConnectActivity activity;

    CancelDialogClickListener(BleConnectActivity host) {
        this.activity = host;
    }

    @Override
    public final void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
