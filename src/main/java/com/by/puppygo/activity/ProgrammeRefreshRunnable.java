package com.by.puppygo.activity;

/**
 * Posted to refresh the activity's action list.
 */
final class ProgrammeRefreshRunnable implements Runnable {
    final ProgrammeActivity activity;
    ProgrammeRefreshRunnable(ProgrammeActivity activity) { this.activity = activity; }
    @Override
    public final void run() {
        activity.actionAdapter.notifyDataSetChanged();
    }
}
