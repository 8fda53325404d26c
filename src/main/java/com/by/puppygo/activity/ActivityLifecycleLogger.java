/*
 * Lifecycle callbacks in which only the resume event does work. It logs the resumed activity's
 * component at debug level and asks the application to display its connection state, so each
 * screen refreshes that state when it comes to the front. Every other callback is empty.
 */
package com.by.puppygo.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

final class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {
    ActivityLifecycleLogger(BaseApplication application) {
        this.application = application;
    }

    final BaseApplication application;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Log.d("haha", "onActivityResumed: " + activity.getComponentName());

        application.displayConnectState();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
