/*
 * Shows MainActivity's connect button in its disconnected state if app.connected is still false
 * when this runs: the button becomes clickable again, gets the disconnected background, and the
 * connect text is hidden.
 */
package com.by.puppygo.activity;

import android.util.Log;
import android.view.View;

import com.by.puppygo.R;

final class MainShowDisconnectedRunnable implements Runnable {
    final MainActivity activity;

    MainShowDisconnectedRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.app.connected) {
            Log.d("haha", "onResume: 执行1");
            activity.imgMainConnect.setClickable(true);
            activity.imgMainConnect.setBackgroundResource(R.mipmap.lanya_duankai);
            activity.txtMainConnect.setVisibility(View.INVISIBLE);

        }
    }

}
