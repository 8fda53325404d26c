/*
 * Every screen that extends this class gets a CloseAllReceiver that is built with the screen
 * itself. The receiver is registered for "com.by.puppygo.action.closeAll" in onCreate and
 * unregistered in onDestroy, so it is live for as long as the screen exists.
 */
package com.by.puppygo.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens: while created, a CloseAllReceiver listens for the close-all broadcast.
 */
public class BaseActivity extends AppCompatActivity {

    private CloseAllReceiver closeAllReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        closeAllReceiver = new CloseAllReceiver(this);
        registerReceiver(closeAllReceiver, new IntentFilter("com.by.puppygo.action.closeAll"));
    }

    @Override
    protected void onDestroy() {
        // This runs before super.onDestroy, while the receiver is still registered, because
        // onCreate always registers it and unregistering an unregistered receiver throws.
        unregisterReceiver(closeAllReceiver);
        super.onDestroy();
    }
}
