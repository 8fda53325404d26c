package com.by.puppygo.activity;

import android.view.View;

/**
 * Closes the connect screen's popup window when the bound view is clicked.
 */
final class DismissDialogClickListener2 implements View.OnClickListener {
    final BleConnectActivity activity;

    DismissDialogClickListener2(BleConnectActivity host) {
        this.activity = host;
    }


    @Override
    public final void onClick(View v) {
        this.activity.popupWindow.dismiss();
    }
}
