package com.by.puppygo.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.puppygo.R;

/**
 * Dance screen: one toggle starts and stops the dance. Every command goes out as a
 * "com.by.ble.action.write" broadcast whose "text" extra is [5, command].
 */
public class DanceActivity extends BaseActivity {
    @BindView(R.id.btn_dance_toggle)
    ToggleButton btnDanceToggle;

    private BroadcastReceiver danceReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dance);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_dance_toggle)
    public void onClick(View view) {
        // The toggle has already changed state: checked starts the dance (1), unchecked stops it (2).
        write(btnDanceToggle.isChecked() ? 1 : 2);
    }

    @Override
    protected void onResume() {
        // 0xF1 on every resume and 0xF2 on every stop bracket the time the screen is visible.
        write(0xF1);
        // The null check keeps a single registration across repeated resumes. onStop clears the
        // field.
        if (danceReceiver == null) {
            danceReceiver = new DanceReadReceiver(this);
            registerReceiver(danceReceiver, new IntentFilter("com.by.ble.action.read.success"));
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        write(0xF2);
        // A resume always comes before a stop, so the receiver set in onResume is present here.
        unregisterReceiver(danceReceiver);
        danceReceiver = null;
        super.onStop();
    }

    private void write(int command) {
        Intent intent = new Intent("com.by.ble.action.write");
        // The cast keeps the low 8 bits: 0xF1 (241) becomes byte -15.
        intent.putExtra("text", new byte[]{5, (byte) command});
        sendBroadcast(intent);
    }
}
