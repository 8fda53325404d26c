/*
 * Stores 1 under the voice key through SpUtils, with the activity as context, then closes the
 * popup.
 */
package com.by.puppygo.activity;

import android.view.View;

import com.by.puppygo.util.SpUtils;

final class VoiceSwitchClickListener implements View.OnClickListener {
    VoiceSwitchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;

    @Override
    public final void onClick(View v) {
        SpUtils.putInt(activity, "voice", 1);
        activity.popupWindow.dismiss();
    }
}
