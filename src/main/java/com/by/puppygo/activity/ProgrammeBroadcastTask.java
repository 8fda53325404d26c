/*
 * Sends a prepared write intent and then clears actionSending. ProgrammeStopTask checks that flag,
 * so a stop request from the timer does nothing until this has run.
 */
package com.by.puppygo.activity;

import android.content.Intent;

final class ProgrammeBroadcastTask implements Runnable{
    ProgrammeBroadcastTask(ProgrammeActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    private final ProgrammeActivity activity;
    private final Intent intent;

    @Override
    public final void run() {
        activity.sendBroadcast(intent);
        activity.actionSending = false;
    }
}
