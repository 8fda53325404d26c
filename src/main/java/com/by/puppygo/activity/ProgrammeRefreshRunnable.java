package com.by.puppygo.activity;

/**
 * Posted to run the activity's refresh step via its accessor.
 */
final class ProgrammeRefreshRunnable implements Runnable {
    final ProgrammeActivity activity;
    ProgrammeRefreshRunnable(ProgrammeActivity activity) { this.activity = activity; }
    @Override
    public final void run() {
        activity.actionAdapter.notifyDataSetChanged();
    }
}
