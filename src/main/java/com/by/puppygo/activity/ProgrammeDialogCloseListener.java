/*
 * Closes the programme activity's popup on close and then clears the field; the order matters
 * because dismiss is called through that same reference.
 */
package com.by.puppygo.activity;

import android.view.View;

final class ProgrammeDialogCloseListener implements View.OnClickListener {
    ProgrammeDialogCloseListener(ProgrammeActivity activity) {
        this.activity = activity;
    }

    private final ProgrammeActivity activity;

    @Override
    public final void onClick(View v) {
        activity.popupWindow.dismiss();
        activity.popupWindow = null;
    }
}
