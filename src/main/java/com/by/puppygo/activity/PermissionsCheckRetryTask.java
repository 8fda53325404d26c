/*
 * Runs MainActivity.permissionsCheck again when executed, so the check can be posted or retried
 * after a delay.
 */
package com.by.puppygo.activity;

final class PermissionsCheckRetryTask implements Runnable {
    @Override
    public final void run() {
        activity.permissionsCheck();
    }

    PermissionsCheckRetryTask(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;
}
