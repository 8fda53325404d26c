/*
 * Settings screen that talks to the BLE device only through broadcasts. Each command is a two-byte
 * array with first byte 0x06, sent as the "text" extra of a com.by.ble.action.write intent.
 * Replies come in through a SettingReceiver that is registered in onResume for the read-success
 * and connect-success actions and unregistered in onStop. onCreate asks for coarse location and
 * for Bluetooth to be enabled; volume buttons highlight one image, send a command and schedule
 * SettingSendCommandRunnable, and picking a listed device starts BleService with its address.
 */
package com.by.puppygo.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.puppygo.R;
import com.by.puppygo.adapter.BleListAdapter;
import com.by.puppygo.service.BleService;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Locale;

/**
 * Also acts as the BaseQuickAdapter child-click listener; onItemChildClick treats the clicked item
 * as a BluetoothDevice.
 */
public class SettingActivity extends AppCompatActivity implements BaseQuickAdapter.OnItemChildClickListener{

    @BindView(R.id.img_return_game)
    ImageView imgReturnGame;
    @BindView(R.id.txt_setting_volumn)
    TextView txtSettingVolumn;
    @BindView(R.id.img_setting_vloumn_1)
    ImageView imgSettingVloumn1;
    @BindView(R.id.img_setting_vloumn_2)
    ImageView imgSettingVloumn2;
    @BindView(R.id.img_setting_vloumn_3)
    ImageView imgSettingVloumn3;
    @BindView(R.id.txt_setting_electric)
    TextView txtSettingElectric;
    @BindView(R.id.img_setting_electric)
    ImageView imgSettingElectric;
    @BindView(R.id.progress_bar_electric)
    ProgressBar progressBarElectric;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * onItemChildClick stops the scan only while this is true, then clears it.
     */
    private boolean scanning;
    private Handler mHandler = new Handler();
    private BluetoothDevice bleDevice;
    /**
     * Reused by every write broadcast; each send replaces it with a new Intent.
     */
    Intent intent;
    /**
     * Non-null exactly while registered, which keeps onResume from registering a second receiver.
     */
    private BroadcastReceiver bleReceiver;
    BleListAdapter bleListAdapter;
    PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must follow setContentView so the views exist to be found.
        ButterKnife.bind(this);
        //获取当前语言
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        Log.e("BleConnectActivity", "onCreate: language = " + language);
        if (language.equals("ru")) {

        } else {

        }
        // If the user currently isn't location permissions, we will need to request them first
        // before the user can start the scan
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is also used for the enable-Bluetooth activity below.
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        //判断设备是否支持蓝牙
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            // A missing adapter and a switched-off adapter both lead to the system enable dialog.
            Intent enableBlueToothIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBlueToothIntent, 1);
        }
        // getAdapter returns null on devices without Bluetooth, hence the guard.
        if (bluetoothAdapter != null) {
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
    }

    @OnClick({R.id.img_return_game, R.id.txt_setting_volumn, R.id.img_setting_vloumn_1, R.id.img_setting_vloumn_2, R.id.img_setting_vloumn_3, R.id.txt_setting_electric})
    public void onClick(View view) {
        // Every command shares the 0x06 first byte and the switch fills the second per view; for
        // example the third volume image sends {0x06, 0x01}.
        byte[] bytes = new byte[2];
        bytes[0] = 0x06;
        switch (view.getId()) {
            case R.id.img_return_game:
                finish();
                break;
            case R.id.img_setting_vloumn_1:
                // All three images are reset before the clicked one is highlighted, so only one
                // shows its click state.
                resetVolumeImages();
                imgSettingVloumn1.setImageResource(R.mipmap.more_volume_xiao_click);
                // Volume images map to second bytes 1 to 0x03, 2 to 0x02 and 3 to 0x01.
                bytes[1] = 0x03;
                intent = new Intent("com.by.ble.action.write");
                intent.putExtra("text", bytes);
                sendBroadcast(intent);
                // Schedules the follow-up runnable 200 ms after this write.
                delayVolumeReset();
                break;
            case R.id.img_setting_vloumn_2:
                resetVolumeImages();
                imgSettingVloumn2.setImageResource(R.mipmap.more_volume_zhong_click);
                bytes[1] = 0x02;
                intent = new Intent("com.by.ble.action.write");
                intent.putExtra("text", bytes);
                sendBroadcast(intent);
                delayVolumeReset();
                break;
            case R.id.img_setting_vloumn_3:
                resetVolumeImages();
                imgSettingVloumn3.setImageResource(R.mipmap.more_volume_da_click);
                bytes[1] = 0x01;
                intent = new Intent("com.by.ble.action.write");
                intent.putExtra("text", bytes);
                sendBroadcast(intent);
                delayVolumeReset();
                break;
            // The volume label is bound for clicks but sends nothing.
            case R.id.txt_setting_volumn:
                break;
            // Sends {0x06, 0x04}, the same command onResume sends.
            case R.id.txt_setting_electric:
            case R.id.img_setting_electric:
                bytes[1] = 0x04;
                intent = new Intent("com.by.ble.action.write");
                intent.putExtra("text", bytes);
                sendBroadcast(intent);
                break;
        }
    }

    /**
     * Each call creates a Handler on the UI thread, bound to its Looper, and posts a new
     * SettingSendCommandRunnable after 200 ms, so repeated clicks queue one runnable each.
     */
    private void delayVolumeReset() {
        new Handler().postDelayed(new SettingSendCommandRunnable(this), 200);
    }


    /**
     * Returns every volume image to its default drawable.
     */
    final void resetVolumeImages(){
        imgSettingVloumn1.setImageResource(R.drawable.btn_setting_volume_1);
        imgSettingVloumn2.setImageResource(R.drawable.btn_setting_volume_2);
        imgSettingVloumn3.setImageResource(R.drawable.btn_setting_volume_3);
    }

    // Shows the battery level in the given color, clipped from the left
    void setElectricProgress(int progress, int color) {
        // A fresh ClipDrawable each call; the bar's level decides how much of the solid colour
        // shows from the left, e.g. progress 50 with the default max of 100 shows half.
        ClipDrawable drawable = new ClipDrawable(new ColorDrawable(color), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        progressBarElectric.setProgressDrawable(drawable);
        progressBarElectric.setProgress(progress);
    }

    /**
     * Field initializers run before onCreate, so this callback already exists when onCreate and
     * onItemChildClick pass it to stopLeScan.
     */
    final BluetoothAdapter.LeScanCallback leScanCallback = new SettingLeScanCallback(this);

    @Override
    protected void onResume() {
        super.onResume();
        //注册广播
        if (bleReceiver == null) {
            // Registering only when the field is null keeps a single receiver across resumes;
            // onStop clears the field so the next resume registers afresh.
            bleReceiver = new SettingReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.by.ble.action.read.success");
            intentFilter.addAction("com.by.ble.action.connect.success");
            registerReceiver(bleReceiver, intentFilter);
        }
        // Every return to the foreground sends {0x06, 0x04}, matching the electric label's click.
        byte[] bytes = new byte[2];
        bytes[0] = 0x06;
        bytes[1] = 0x04;
        intent = new Intent("com.by.ble.action.write");
        intent.putExtra("text", bytes);
        sendBroadcast(intent);
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop and nulling the field lets onResume register again;
        // unregistering a receiver that is not registered would throw IllegalArgumentException.
        if (bleReceiver != null) {
            unregisterReceiver(bleReceiver);
            bleReceiver = null;
        }
        super.onStop();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item at the position is cast to BluetoothDevice, so the adapter must hold devices;
        // its address goes to BleService under the extra key bleAdress.
        bleDevice = (BluetoothDevice) adapter.getItem(position);
        Intent intent = new Intent(SettingActivity.this, BleService.class);
        intent.putExtra("bleAdress", bleDevice.getAddress());
        startService(intent);
        // The scan is stopped only when this screen's flag says one is running, and the flag is
        // then cleared.
        if (scanning) {
            bluetoothAdapter.stopLeScan(leScanCallback);
            scanning = false;
        }
        // Posts SettingConnectBroadcastTask through the return image's handler 200 ms after the
        // service is started.
        imgReturnGame.postDelayed(new SettingConnectBroadcastTask(this), 200);
    }



}
