/*
 * Handles declining to enable Bluetooth. It clears enableRequested so a later connect failure may
 * ask again, shows the connect image as disconnected and clickable, hides the text, closes the
 * popup and marks the activity disconnected.
 */
package com.by.puppygo.activity;

import android.view.View;

import com.by.puppygo.R;

final class EnableDialogCancelListener implements View.OnClickListener {
    EnableDialogCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;

    @Override
    public final void onClick(View v) {
        activity.enableRequested = false;
        activity.imgMainConnect.setClickable(true);
        activity.imgMainConnect.setBackgroundResource(R.mipmap.lanya_duankai);
        activity.txtMainConnect.setVisibility(View.INVISIBLE);
        activity.popupWindow.dismiss();
        activity.connected = false;
    }
}
