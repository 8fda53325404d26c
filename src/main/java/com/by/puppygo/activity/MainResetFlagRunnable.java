package com.by.puppygo.activity;

final class MainResetFlagRunnable implements Runnable {
    private final MainActivity activity;

    MainResetFlagRunnable(MainActivity argActivity) {
        activity = argActivity;
    }

    /**
     * Clears the busy flag when it runs.
     */
    @Override
    public final void run() {
        activity.busy = false;
    }

}
