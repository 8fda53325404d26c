/*
 * Closes the main activity's current popup when the view is clicked, with no other change of
 * state.
 */
package com.by.puppygo.activity;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    DismissDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;

    @Override
    public final void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
