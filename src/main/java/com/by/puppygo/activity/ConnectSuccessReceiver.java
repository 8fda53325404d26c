/*
 * Broadcast receiver that acts only on the "com.by.ble.action.connect.success" action. For that
 * action it posts a ConnectedHandoffTask on a new Handler to run 100 ms later, and it ignores
 * every other action.
 */
package com.by.puppygo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

final class ConnectSuccessReceiver extends BroadcastReceiver {
    final BleConnectActivity activity;
    
    ConnectSuccessReceiver(BleConnectActivity host) {
        this.activity = host;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case "com.by.ble.action.connect.success":
                (new Handler()).postDelayed(new ConnectedHandoffTask(this), 100L);
        }

    }
}
