/*
 * Shuts the app down on request: when a received broadcast carries closeAll equal to 1, it calls
 * AppCloser.onKillProcess, finishes the bound activity and then ends the process with System.exit.
 */
package com.by.puppygo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talmetec.agent.AppCloser;

public final class CloseAllReceiver extends BroadcastReceiver{
    final BaseActivity activity;

    public CloseAllReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra reads as 0, so only an explicit 1 starts the shutdown.
        if (intent.getIntExtra("closeAll", 0) == 1) {
            AppCloser.onKillProcess(activity.getApplicationContext());
            activity.finish();
            System.exit(0);
        }
    }
}
