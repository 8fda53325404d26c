package com.by.puppygo.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.puppygo.R;
import com.by.puppygo.service.BleService;

/**
 * Connect screen (the launcher): finds the robot's code through a device connected over a
 * Bluetooth profile, scans for the BLE device with that code, connects it and opens MainActivity.
 */
public class BleConnectActivity extends BaseActivity {
    @BindView(R.id.text_connect)
    TextView textConnect;
    String deviceCode;
    String deviceName;
    String deviceAddress;
    boolean addressMatched;
    BluetoothAdapter bluetoothAdapter;
    /**
     * One callback for the activity's whole life. stopLeScan must get the same instance that
     * startLeScan got.
     */
    final ScanResultCallback leScanCallback = new ScanResultCallback(this);
    boolean scanning;
    PopupWindow popupWindow;
    boolean connectResetting;
    BaseApplication state;
    private BroadcastReceiver connectReceiver;

    /** Stops any scan, starts a new one and ends it after 15 seconds. */
    static void restartScan(BleConnectActivity activity) {
        // Stopping first means only one scan with this callback runs at a time.
        stopScan(activity);
        activity.scanning = true;
        activity.bluetoothAdapter.startLeScan(activity.leScanCallback);
        // Handler() binds to the calling thread's looper, so this must be called from a thread
        // that has one, such as the main thread. The delay is 15000 ms, which is 15 s.
        new Handler().postDelayed(new ScanStopTask(activity), 15000);
    }

    static void stopScan(BleConnectActivity activity) {
        // Cleared before the null check, so the flag is false even when there is no adapter.
        activity.scanning = false;
        if (activity.bluetoothAdapter != null) {
            activity.bluetoothAdapter.stopLeScan(activity.leScanCallback);
        }
    }

    /** Starts BleService for the device, stops the scan and asks the service to connect 200 ms later. */
    static void connectToDevice(BleConnectActivity activity, BluetoothDevice device) {
        // Kept in the shared application state, which outlives this activity.
        activity.state.bluetoothDevice = device;
        Intent intent = new Intent(activity, BleService.class);
        // Extra keys are matched exactly, so this spelling must be kept on the reading side.
        intent.putExtra("bleAdress", device.getAddress());
        activity.startService(intent);
        stopScan(activity);
        // startService returns before the service is running. The connect request is posted after
        // it rather than sent at once.
        new Handler().postDelayed(new BleConnectBroadcastTask(activity), 200);
    }

    /** The robot's code is known: scan for its BLE device. */
    static void finishProfileConnect(BleConnectActivity activity) {
        restartScan(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_connect);
        ButterKnife.bind(this);
        state = BaseApplication.getInstance();
        // Null on devices without Bluetooth. checkBluetooth then shows the enable popup.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        connectReceiver = new ConnectSuccessReceiver(this);
        // Registered for the whole created lifetime, not only while resumed, and removed in
        // onDestroy.
        registerReceiver(connectReceiver, new IntentFilter("com.by.ble.action.connect.success"));
    }

    @Override
    protected void onResume() {
        // checkBluetooth runs on every resume, including the return from the enable-Bluetooth
        // request.
        super.onResume();
        // Popups need the window's token, which exists once the decor view is attached.
        getWindow().getDecorView().post(this::checkBluetooth);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(connectReceiver);
        super.onDestroy();
    }

    /**
     * Bluetooth off: asks to turn it on. On: shows the hint and looks for the robot among the
     * devices connected over A2DP.
     */
    void checkBluetooth() {
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            showPopup(R.layout.popup_enable_bluetooth, new BleConnectEnableBluetoothClickListener(this), new CancelDialogClickListener(this));
        } else {
            showPopup(R.layout.popup_connect_hint, new ScanDialogDismissListener(this), new BleConnectDismissDialogClickListener(this));
            // The A2DP proxy reaches the listener asynchronously, after the hint popup is already
            // showing.
            bluetoothAdapter.getProfileProxy(this, new ProfileServiceListener(this), BluetoothProfile.A2DP);
        }
    }

    /** Shows a full-screen popup whose txt_setting and txt_cancle get the given listeners. */
    void showPopup(int layout, View.OnClickListener setting, View.OnClickListener cancel) {
        // Only one popup at a time: the current one is dismissed before the field is replaced.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        View view = getLayoutInflater().inflate(layout, null);
        // Every layout passed here must contain both txt_setting and txt_cancle, or findViewById
        // returns null and this throws.
        view.findViewById(R.id.txt_setting).setOnClickListener(setting);
        view.findViewById(R.id.txt_cancle).setOnClickListener(cancel);
        // The last argument makes it focusable, so it takes touches and the back key before the
        // activity does.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @OnClick({R.id.img_connect, R.id.text_connect, R.id.img_help, R.id.txt_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_connect:
            case R.id.text_connect:
                // A new scan at most every 2 seconds.
                if (!connectResetting) {
                    connectResetting = true;
                    // Posted rather than run inline, so the scan starts after this click handler
                    // returns.
                    new Handler().post(new ScanRestartTask(this));
                    new Handler().postDelayed(new BleConnectResetRunnable(this), 2000);
                }
                break;
            case R.id.img_help:
                showPopup(R.layout.popup_connect_hint, new ScanDialogDismissListener(this), new BleConnectDismissDialogClickListener(this));
                break;
            case R.id.txt_skip:
                // Skip opens MainActivity without a connection and leaves this screen on the back
                // stack.
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }
}
