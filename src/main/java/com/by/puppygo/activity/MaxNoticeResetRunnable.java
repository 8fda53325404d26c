package com.by.puppygo.activity;

/**
 * Clears maxNoticeShown, so the "too many actions" toast may show again.
 */
final class MaxNoticeResetRunnable implements Runnable {
    /**
     * Keeps a strong reference to the activity until the runnable runs or is removed.
     */
    MaxNoticeResetRunnable(ProgrammeActivity activity) {
        this.activity = activity;
    }

    private final ProgrammeActivity activity;

    @Override
    public final void run() {
        activity.maxNoticeShown = false;
    }
}
