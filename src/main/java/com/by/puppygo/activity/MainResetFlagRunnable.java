package com.by.puppygo.activity;

final class MainResetFlagRunnable implements Runnable {
    private final MainActivity activity;

    MainResetFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears connectTipShown when it runs.
     */
    @Override
    public final void run() {
        activity.connectTipShown = false;
    }

}
