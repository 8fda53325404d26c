/*
 * Resets MainActivity's connectTipShown flag when run; it only writes that flag and touches no
 * views.
 */
package com.by.puppygo.activity;

final class MainConnectTipResetRunnable implements Runnable {
    private final MainActivity activity;

    MainConnectTipResetRunnable(MainActivity activity) {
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
