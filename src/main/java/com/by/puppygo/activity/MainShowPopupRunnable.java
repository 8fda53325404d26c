package com.by.puppygo.activity;

import android.view.Gravity;

final class MainShowPopupRunnable implements Runnable {
    final MainActivity activity;
    final int xOffset;

    MainShowPopupRunnable(MainActivity argMainActivity, int argXOffset) {
        activity = argMainActivity;
        xOffset = argXOffset;
    }

    @Override
    public final void run() {
        // Gravity 17 is CENTER, so the popup is centered, shifted only by xOffset.
        activity.popupWindow.showAtLocation(activity.btnMainProgrammer, Gravity.CENTER, this.xOffset, 0);
    }

}
