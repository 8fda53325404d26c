/*
 * Shows the start-show hint beside the play button, then stores 1 under the programme key through
 * SpUtils, using the application context.
 */
package com.by.puppygo.activity;

import com.by.puppygo.R;
import com.by.puppygo.util.SpUtils;

final class ProgrammeStartHintTask implements Runnable {
    @Override
    public final void run() {
        activity.showLeftHint(activity.btnPlay, activity.btnPlayHint, activity.getString(R.string.click_start_show));
        SpUtils.putInt(activity.getApplicationContext(), "programme", 1);
    }

    ProgrammeStartHintTask(ProgrammeActivity activity) {
        this.activity = activity;
    }

    private final ProgrammeActivity activity;
}
