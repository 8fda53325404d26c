/*
 * Shows MainActivity's popupWindow centred in the window that holds btnMainProgrammer, shifted
 * sideways by the xOffset given at construction and not moved vertically.
 */
package com.by.puppygo.activity;

import android.view.Gravity;

final class MainShowPopupRunnable implements Runnable {
    final MainActivity activity;
    final int xOffset;

    MainShowPopupRunnable(MainActivity activity, int xOffset) {
        this.activity = activity;
        this.xOffset = xOffset;
    }

    @Override
    public final void run() {
        activity.popupWindow.showAtLocation(activity.btnMainProgrammer, Gravity.CENTER, this.xOffset, 0);
    }

}
