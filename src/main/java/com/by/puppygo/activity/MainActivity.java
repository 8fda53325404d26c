/*
 * Runs the app's home screen, where six buttons open other activities and a connect icon drives
 * the Bluetooth connection to the device. A connect tap either asks the system to enable
 * Bluetooth, with the answer arriving in onActivityResult under request code 1, or checks already
 * connected audio, headset and health profiles and starts a Bluetooth LE scan through one shared
 * callback. connectDevice then records the found device in this activity and in BaseApplication,
 * starts BleService with its address and ends the scan. A receiver registered in onResume and
 * removed in onPause listens for connect success and failure broadcasts. Pressing back twice
 * within two seconds finishes every activity registered with BaseApplication and exits the
 * process.
 */
package com.by.puppygo.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Iterator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.puppygo.R;
import com.by.puppygo.util.SpUtils;
import com.by.puppygo.service.BleService;

public class MainActivity extends BaseActivity {
    @BindView(R.id.btn_main_programmer)
    Button btnMainProgrammer;
    @BindView(R.id.btn_main_feed)
    Button btnMainFeed;
    @BindView(R.id.btn_main_remote)
    Button btnMainRemote;
    @BindView(R.id.btn_main_dance)
    Button btnMainDance;
    @BindView(R.id.btn_main_game)
    Button btnMainGame;
    @BindView(R.id.btn_main_setting)
    Button btnMainSetting;
    @BindView(R.id.img_main_connect)
    ImageView imgMainConnect;
    @BindView(R.id.txt_main_connect)
    TextView txtMainConnect;
    /**
     * Set when the connect toast is shown in checkConnectedProfiles; while it stays true, repeat
     * taps do not show the toast again.
     */
    boolean connectTipShown;
    /**
     * True from startScan until connectDevice ends the scan; onClick reads it to stop a running
     * scan before starting another.
     */
    boolean scanning;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows it.
     */
    long lastBackTime = 0;
    String message;
    BluetoothAdapter bluetoothAdapter;
    BluetoothDevice bluetoothDevice;
    String lastAddress;
    String address;
    boolean connecting;
    PopupWindow popupWindow;
    /**
     * Posts the delayed voice popup in onCreate and the scan stop runnable in startScan.
     */
    private Handler mHandler = new Handler();
    BaseApplication app;
    private BroadcastReceiver bleStateReceiver;
    /**
     * Set in onCreate when the launching intent carries connect=1, and cleared when the user
     * declines to enable Bluetooth; while false, onResume shows the disconnected icon.
     */
    boolean connectRequested;
    boolean unusedFlag;
    boolean pending;
    String deviceName;
    String deviceShortName;
    String deviceAddress;
    boolean noticeShown;
    boolean connectFailedNotice;
    boolean enableRequested;
    boolean matched;
    boolean connected;

    /** Stores the found device, starts the BLE service for it and stops scanning. */
    static void connectDevice(MainActivity activity, BluetoothDevice device) {
        // The device is stored before its address is read below, and also on the BaseApplication
        // singleton.
        activity.bluetoothDevice = device;
        BaseApplication.getInstance().bluetoothDevice = device;
        Intent intent = new Intent(activity, BleService.class);
        // The extra key is spelled "bleAdress"; the code that reads it must use the same spelling.
        intent.putExtra("bleAdress", activity.bluetoothDevice.getAddress());
        activity.startService(intent);
        if (activity.bluetoothAdapter != null) {
            // Stopping needs the same callback object that started the scan, which is why
            // leScanCallback is a single field.
            activity.bluetoothAdapter.stopLeScan(activity.leScanCallback);
        }
        activity.scanning = false;
        // ConnectBroadcastTask runs 200 ms later on a new Handler bound to the calling thread's
        // looper.
        new Handler().postDelayed(new ConnectBroadcastTask(activity), 200);
    }

    /** Shows the popup asking the user to enable Bluetooth. */
    static void showEnableBluetoothPopup(MainActivity activity) {
        // Dismissing any open popup first keeps at most one popup referenced by popupWindow at a
        // time.
        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
            activity.popupWindow = null;
        }
        WindowManager wm = activity.getWindowManager();

        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        View view = activity.getLayoutInflater().inflate(R.layout.popup_enable_bluetooth, null);
        // The popup is full-screen and focusable, so it covers the screen behind it until
        // dismissed.
        activity.popupWindow = new PopupWindow(view, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT, true);
        activity.popupWindow.setFocusable(true);
        activity.popupWindow.setTouchable(true);
        activity.popupWindow.setOutsideTouchable(true);
        View txtCancle = view.findViewById(R.id.txt_cancle);
        View txtSetting = view.findViewById(R.id.txt_setting);
        txtCancle.setOnClickListener(new EnableDialogCancelListener(activity));
        txtSetting.setOnClickListener(new EnableBluetoothClickListener(activity));
        // btnMainProgrammer here only supplies the window token that showAtLocation needs.
        activity.popupWindow.showAtLocation(activity.btnMainProgrammer, Gravity.CENTER, width, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            // getIntExtra returns 0 when the extra is missing, so only an explicit 1 requests a
            // connection.
            if (intent.getIntExtra("connect", 0) == 1) {
                this.connectRequested = true;
            }
        }

        app = BaseApplication.getInstance();
        // Registering here puts this activity in activityList, which onBackPressed walks to finish
        // every screen.
        app.addActivity(this);
        // A stored "voice" of 0, which is also the default when nothing is saved, triggers the
        // popup below; the (int) cast on the returned Object needs an Integer, or it throws
        // ClassCastException.
        int voice = (int) SpUtils.get(this, "voice", 0);
        if (voice == 0) {
            if (popupWindow != null) {
                popupWindow.dismiss();
                popupWindow = null;
            }
            WindowManager wm = getWindowManager();

            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();

            LayoutInflater layoutInflater = getLayoutInflater();
            /**通过layoutnflater对象inflate方法获取dlg的view对象*/
            View view = layoutInflater.inflate(R.layout.popup_app, null);
            popupWindow = new PopupWindow(view, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            View txtCancle = view.findViewById(R.id.txt_cancle);
            View txtSetting = view.findViewById(R.id.txt_setting);
            txtCancle.setOnClickListener(new VoiceSwitchClickListener(this));
            txtSetting.setOnClickListener(new DismissDialogClickListener(this));
            // Showing is deferred 200 ms through MainShowPopupRunnable. During onCreate the
            // activity window is not yet attached, and a PopupWindow needs that window's token.
            mHandler.postDelayed(new MainShowPopupRunnable(MainActivity.this, width), 200);
        }
    }

    @Override
    protected void onResume() {
        // The icon starts unclickable on every resume and is made clickable again below only when
        // Bluetooth is unavailable, off, or no connection was requested.
        this.imgMainConnect.setClickable(false);
        this.connecting = false;
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            this.bluetoothAdapter = bluetoothManager.getAdapter();
        }

        // MainShowDisconnectedRunnable runs 200 ms later whichever branch below is taken.
        new Handler().postDelayed(new MainShowDisconnectedRunnable(this), 200);

        // Example: with Bluetooth on but the screen launched without connect=1, connectRequested
        // is false, so the icon becomes clickable and shows the disconnected image.
        if (this.bluetoothAdapter == null || !this.bluetoothAdapter.isEnabled() || !this.connectRequested) {
            this.imgMainConnect.setClickable(true);
            this.imgMainConnect.setBackgroundResource(R.mipmap.lanya_duankai);
            this.txtMainConnect.setVisibility(View.INVISIBLE);
        }

        // A new receiver is created on each resume and unregistered in onPause, so one is
        // registered while the screen is in the foreground.
        this.bleStateReceiver = new BleStateReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.by.ble.action.connect.success");
        filter.addAction("com.by.ble.action.connect.failed");
        registerReceiver(this.bleStateReceiver, filter);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; pairing it with onResume keeps this one registered at this point.
        if (this.bleStateReceiver != null) {
            unregisterReceiver(this.bleStateReceiver);
        }
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from the enable-Bluetooth request in onClick.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // Bluetooth was enabled: RestartScanTask runs after 1 s and
                // RestartScanIfDisconnectedTask after 5 s; the two buttons only serve to post the
                // delays.
                this.btnMainProgrammer.postDelayed(new RestartScanTask(this), 1000);
                this.btnMainDance.postDelayed(new RestartScanIfDisconnectedTask(this), 5000);
            } else {
                // Bluetooth was declined: drop the connection request and reset the icon to its
                // clickable, disconnected state.
                this.connectRequested = false;
                this.imgMainConnect.setClickable(true);
                this.imgMainConnect.setBackgroundResource(R.mipmap.lanya_duankai);
                this.txtMainConnect.setVisibility(View.INVISIBLE);
                Log.d("haha", "onActivityResult: 失败");
                // PermissionsCheckRetryTask follows 500 ms later.
                new Handler().postDelayed(new PermissionsCheckRetryTask(this), 500);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requires a non-null bluetoothAdapter; onClick calls it only after checking that the adapter
     * exists and is enabled.
     */
    final void startScan() {
        // The BLE service is stopped before scanning, and connectDevice starts it again for the
        // found device.
        stopService(new Intent(this, BleService.class));
        // MainStopScanRunnable is queued to run 15 s after the scan starts.
        mHandler.postDelayed(new MainStopScanRunnable(this), 15000);
        this.scanning = true;
        this.bluetoothAdapter.startLeScan(this.leScanCallback);
    }

    /** Asks for the location permission that BLE scanning needs when it is not granted. */
    final void permissionsCheck() {
        // Below API 23 (M), permissions are granted at install time, so the runtime check only
        // runs on M and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // This request code 1 is reported to onRequestPermissionsResult, separately from the
            // code 1 that onActivityResult handles.
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    /**
     * One instance is shared by every start and stop call, since stopLeScan matches on the
     * callback object.
     */
    final android.bluetooth.BluetoothAdapter.LeScanCallback leScanCallback = new BleScanCallback(this);

    /** Looks for a connected A2DP, headset or health profile and requests its proxy. */
    final void checkConnectedProfiles() {
        if (this.bluetoothAdapter != null) {
            // getProfileConnectionState returns a state such as STATE_CONNECTED, not a profile id.
            int a2dpState = this.bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
            int headsetState = this.bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
            int healthState = this.bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEALTH);
            // Priority is A2DP, then headset, then health. If A2DP is connected, the variable
            // keeps STATE_CONNECTED, which equals 2, the A2DP profile id, so it needs no rewrite;
            // otherwise it is reused to hold the connected profile's id, or -1 for none.
            if (a2dpState != BluetoothProfile.STATE_CONNECTED) {
                if (headsetState == BluetoothProfile.STATE_CONNECTED) {
                    a2dpState = BluetoothProfile.HEADSET;
                } else if (healthState == BluetoothProfile.STATE_CONNECTED) {
                    a2dpState = BluetoothProfile.HEALTH;
                } else {
                    a2dpState = -1;
                }
            }
            if (a2dpState != -1) {
                // a2dpState holds the id of the connected profile: 2 for A2DP, 1 for headset and
                // 3 for health.
                this.bluetoothAdapter.getProfileProxy(this, new BluetoothServiceListener(this), a2dpState);
                return;
            } else if (!this.connectTipShown) {
                this.connectTipShown = true;
                Toast.makeText(this, R.string.connect_to_puppygo, Toast.LENGTH_SHORT).show();
                this.btnMainProgrammer.postDelayed(new MainConnectTipResetRunnable(this), 2500);
                return;
            } else {
                return;
            }
        }
        return;
    }

    @OnClick({R.id.btn_main_programmer, R.id.btn_main_feed, R.id.btn_main_remote, R.id.btn_main_dance, R.id.btn_main_game, R.id.btn_main_setting, R.id.img_main_connect, R.id.txt_main_connect})
    public void onClick(View view) {
        // Stays null for the connect icon and text, so only the navigation buttons start an
        // activity at the end.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_main_programmer:
                intent = new Intent(this, ProgrammeActivity.class);
                break;
            case R.id.btn_main_feed:
                intent = new Intent(this, FeedActivity.class);
                break;
            case R.id.btn_main_remote:
                intent = new Intent(this, RemoteControlActivity.class);
                break;
            case R.id.btn_main_dance:
                intent = new Intent(this, DanceActivity.class);
                break;
            case R.id.btn_main_game:
                intent = new Intent(this, RhythmActivity.class);
                break;
            case R.id.btn_main_setting:
                intent = new Intent(this, SettingActivity.class);
                break;
            case R.id.img_main_connect:
            case R.id.txt_main_connect:
                // The connecting image and text are shown before either branch below runs.
                this.imgMainConnect.setBackgroundResource(R.mipmap.lanya_lianjie_bg);
                this.txtMainConnect.setVisibility(View.VISIBLE);
                if (this.bluetoothAdapter == null || !this.bluetoothAdapter.isEnabled()) {
                    // Bluetooth is missing or off, so ask the system to enable it; the result
                    // arrives in onActivityResult with code 1.
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
                    break;
                } else {
                    // A running scan is stopped so that startScan does not start a second one with
                    // the same callback.
                    if (this.scanning && this.bluetoothAdapter != null) {
                        this.bluetoothAdapter.stopLeScan(this.leScanCallback);
                    }
                    // getProfileProxy answers asynchronously, so startScan begins before any proxy
                    // result arrives.
                    checkConnectedProfiles();
                    startScan();
                    break;
                }
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10,000 ms shows the toast. Another at 11,500 ms is 1,500 ms later,
        // at most 2,000, so the app exits; one at 13,000 ms instead shows the toast again and
        // resets the timer.
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            Toast.makeText(this, R.string.exit_app, Toast.LENGTH_SHORT).show();
            lastBackTime = System.currentTimeMillis();
        } else {
            BaseApplication baseApplication = BaseApplication.getInstance();
            try {
                Activity activity;
                // Finishes every registered activity, skipping null entries.
                for (Iterator it = baseApplication.activityList.iterator(); it.hasNext(); ) {
                    activity = (Activity) it.next();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Placed in finally, so the process exits even if finishing an activity throws.
                System.exit(0);
            }
        }
    }
}
