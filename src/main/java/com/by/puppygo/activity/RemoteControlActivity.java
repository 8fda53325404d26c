/*
 * Drives a device by broadcasting short byte frames as the "text" extra of a
 * com.by.ble.action.write intent, and every frame starts with 0x03. Frames come from the lifecycle
 * (0xf1 on resume, 0xf2 on stop), from direction changes that RemoteControlView reports through
 * RemoteListener, from the six call buttons, and from taps on a four-column grid of eight timed
 * actions. onResume and onStop also pair the registration of a receiver for
 * com.by.ble.action.read.success. A grid tap posts a callback delayed by that action's time and
 * sets actionPending, which blocks further grid taps.
 */
package com.by.puppygo.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.puppygo.R;
import com.by.puppygo.adapter.RemoteActionAdapter;
import com.by.puppygo.bean.IndexedTime;
import com.by.puppygo.view.RemoteControlView;
import com.by.puppygo.view.RemoteListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both listener interfaces so the surface view and the grid adapter call straight back
 * into this activity.
 */
public class RemoteControlActivity extends AppCompatActivity implements RemoteListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.remote_surface_view)
    RemoteControlView remoteSurfaceView;
    @BindView(R.id.img_return_game)
    ImageView imgReturnGame;
    @BindView(R.id.btn_remote_call_1)
    Button btnRemoteCall1;
    @BindView(R.id.btn_remote_call_2)
    Button btnRemoteCall2;
    @BindView(R.id.btn_remote_call_3)
    Button btnRemoteCall3;
    @BindView(R.id.btn_remote_call_4)
    Button btnRemoteCall4;
    @BindView(R.id.btn_remote_call_5)
    Button btnRemoteCall5;
    @BindView(R.id.btn_remote_call_6)
    Button btnRemoteCall6;
    @BindView(R.id.action_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_notification)
    TextView txtNotification;
    @BindView(R.id.txt_actioning)
    TextView txtActioning;

    /**
     * payload and intent are rebuilt on every resume and stop, while the click and direction
     * handlers build their frames in locals and leave these fields untouched.
     */
    private byte[] payload;
    private Intent intent;
    private BroadcastReceiver actionReceiver;
    private RemoteActionAdapter actionAdapter;
    /**
     * Boxed so byteValue can truncate it into the frame byte; every value assigned in this class
     * lies between 10 and 17, so it passes through unchanged.
     */
    private Integer selectedIndex;
    /**
     * Each entry's index is the byte sent when it is tapped, and its time is the delay in
     * milliseconds before the callback that onItemClick posts.
     */
    private List<IndexedTime> actions;

    /**
     * Set by a grid tap and checked first in onItemClick; nothing in this class clears it, so once
     * it is true every later grid tap returns at once.
     */
    boolean actionPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_control);
        ButterKnife.bind(this);
        // From here on, direction changes from the surface view arrive in onDirectionChanged.
        remoteSurfaceView.setRemoteListener(this);
        // Eight actions with indices 10 to 17. The adapter gets this same list, and onItemClick
        // reads it back through adapter.getData(), so list position 5 yields index 15 with a 25000
        // ms time.
        actions = new ArrayList<>();
        actions.add(new IndexedTime(10, 6000L));
        actions.add(new IndexedTime(11, 6000L));
        actions.add(new IndexedTime(12, 7000L));
        actions.add(new IndexedTime(13, 13000L));
        actions.add(new IndexedTime(14, 13000L));
        actions.add(new IndexedTime(15, 25000L));
        actions.add(new IndexedTime(16, 8000L));
        actions.add(new IndexedTime(17, 8000L));
        // With four columns, the eight actions fill exactly two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(layoutManager);
        actionAdapter = new RemoteActionAdapter(actions);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(actionAdapter);
        actionAdapter.setOnItemClickListener(this);

    }

    @Override
    protected void onResume() {
        // The resume frame is {0x03, 0xf1}, and onStop sends {0x03, 0xf2} (242) as its
        // counterpart.
        payload = new byte[2];
        payload[0] = 0x03;
        payload[1] = (byte) 0xf1;
        intent = new Intent("com.by.ble.action.write");
        intent.putExtra("text", payload);
        sendBroadcast(intent);
        // A receiver is registered on the first resume after a start. onStop unregisters the one
        // stored in actionReceiver and clears it, so the two calls stay paired.
        if (actionReceiver == null) {
            actionReceiver = new RemoteControlReadReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.by.ble.action.read.success");
            registerReceiver(actionReceiver, intentFilter);
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        payload = new byte[2];
        payload[0] = 0x03;
        payload[1] = (byte) 242;
        intent = new Intent("com.by.ble.action.write");
        intent.putExtra("text", payload);
        sendBroadcast(intent);
        unregisterReceiver(actionReceiver);
        actionReceiver = null;
        super.onStop();
    }

    @Override
    public final void onDirectionChanged(int direction) {
        // A new array on each call, not the payload field, so a frame handed to the runnable
        // cannot be overwritten by a later call before it runs.
        byte[] frame = new byte[2];
        frame[0] = 0x03;


        // The direction code does not map one-to-one onto the byte sent: 5 and 6 swap, as do 7 and
        // 8, and 17 sends 9. Any other direction leaves frame[1] at 0.
        switch (direction) {
            case 1:
                frame[1] = 0x01;
                break;
            case 2:
                frame[1] = 0x02;
                break;
            case 3:
                frame[1] = 0x03;
                break;
            case 4:
                frame[1] = 0x04;
                break;
            case 5:
                frame[1] = 0x06;
                break;
            case 6:
                frame[1] = 0x05;
                break;
            case 7:
                frame[1] = 0x08;
                break;
            case 8:
                frame[1] = 0x07;
                break;
            case 17:
                frame[1] = 0x09;
                break;
        }
        // runOnUiThread runs the runnable at once when already on the UI thread and posts it
        // otherwise; the runnable receives the frame and the raw direction, so direction 7 is sent
        // as {0x03, 0x08}.
        runOnUiThread(new RemoteControlWriteRunnable(this, frame, direction));

    }


    /**
     * img_return_game finishes the activity without sending anything. Call button n sets
     * selectedIndex to 10 + n and sends the three-byte frame {0x03, 10 + n, 0}, whose last byte is
     * never assigned, so call 3 sends {0x03, 13, 0}.
     */
    @OnClick({R.id.img_return_game, R.id.btn_remote_call_1, R.id.btn_remote_call_2, R.id.btn_remote_call_3, R.id.btn_remote_call_4, R.id.btn_remote_call_5, R.id.btn_remote_call_6})
    public void onClick(View view) {
        Intent intent;
        byte[] frame = new byte[3];
        frame[0] = 0x03;
        Log.d("haha", "发送: " + frame[0] + " : " + frame[1] + " : " + frame[2]);
        switch (view.getId()) {
            case R.id.img_return_game:
                finish();
                return;
            case R.id.btn_remote_call_1:
                selectedIndex = 11;
                frame[1] = selectedIndex.byteValue();
                break;
            case R.id.btn_remote_call_2:
                selectedIndex = 12;
                frame[1] = selectedIndex.byteValue();
                break;
            case R.id.btn_remote_call_3:
                selectedIndex = 13;
                frame[1] = selectedIndex.byteValue();
                break;
            case R.id.btn_remote_call_4:
                selectedIndex = 14;
                frame[1] = selectedIndex.byteValue();
                break;
            case R.id.btn_remote_call_5:
                selectedIndex = 15;
                frame[1] = selectedIndex.byteValue();
                break;
            case R.id.btn_remote_call_6:
                selectedIndex = 16;
                frame[1] = selectedIndex.byteValue();
                break;
        }
        intent = new Intent("com.by.ble.action.write");
        intent.putExtra("text", frame);
        sendBroadcast(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // While an action is pending, taps are dropped without sending a frame or posting another
        // callback.
        if (actionPending) {
            return;
        }
        List<IndexedTime> data = adapter.getData();
        // An empty list sends nothing and leaves actionPending false.
        if (data.size() > 0) {
            IndexedTime action = data.get(position);
            // Posted on imgReturnGame, so the callback runs on the UI thread after action.time
            // milliseconds; position 0 gives index 10, a 6000 ms delay and the frame {0x03, 10}.
            imgReturnGame.postDelayed(new RemoteControlUiPoster(this), action.time);
            actionPending = true;
            byte[] frame = new byte[2];
            frame[0] = 0x03;
            selectedIndex = action.index;
            frame[1] = selectedIndex.byteValue();
            Log.d("haha", "发送: " + frame[0] + " : " + frame[1]);
            Intent  intent = new Intent("com.by.ble.action.write");
            intent.putExtra("text", frame);
            sendBroadcast(intent);
        }
    }
}
