/*
 * Runs on the Timer's background thread and hands the stop to the UI thread, because
 * ProgrammeStopTask changes views.
 */
package com.by.puppygo.activity;

import java.util.TimerTask;

final class ProgrammeTimerTask extends TimerTask {
    ProgrammeTimerTask(ProgrammeActivity activity) {
        this.activity = activity;
    }

    final ProgrammeActivity activity;

    @Override
    public final void run() {
        activity.runOnUiThread(new ProgrammeStopTask(this));
    }
}
