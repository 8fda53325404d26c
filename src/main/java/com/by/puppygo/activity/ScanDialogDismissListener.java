/*
 * Click listener that dismisses BleConnectActivity's popupWindow; the popup must be set before a
 * click arrives.
 */
package com.by.puppygo.activity;

import android.view.View;

final class ScanDialogDismissListener implements View.OnClickListener {
    private final BleConnectActivity activity;

    ScanDialogDismissListener(BleConnectActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public final void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
