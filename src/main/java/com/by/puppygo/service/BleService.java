/*
 * The service keeps the single GATT connection to the robot. onStartCommand stores the device
 * address, and a "com.by.ble.action.connect" broadcast then opens GATT to that address. On
 * connection the service discovers services, subscribes to notifications on the serial
 * characteristic and reports the outcome with connect.success or connect.failed broadcasts. After
 * that, each "com.by.ble.action.write" broadcast writes its "text" bytes to the characteristic,
 * and each notification comes back as a "com.by.ble.action.read.success" broadcast.
 */
package com.by.puppygo.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.by.puppygo.activity.BaseApplication;

import java.util.UUID;

/**
 * The BLE link to the robot. Started with the device address ("bleAdress"); a connect broadcast
 * connects GATT to it, write broadcasts go to the serial characteristic, and the link's state and
 * the robot's notifications come back as broadcasts.
 */
public class BleService extends Service {
    /**
     * These are 16-bit UUIDs written in the Bluetooth base UUID form. 0x2902 is the standard
     * Client Characteristic Configuration descriptor, which turns notifications on for the remote
     * side.
     */
    static final UUID SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    static final UUID CHARACTERISTIC_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    static final UUID CCC_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * This comes from the start intent. A connect broadcast needs it to be set first, because
     * getRemoteDevice rejects a null or malformed address.
     */
    String address;
    /**
     * The characteristic is non-null only between a successful discovery and the next disconnect.
     */
    BluetoothGatt gatt;
    BluetoothGattCharacteristic characteristic;

    final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.by.ble.action.connect".equals(intent.getAction())) {
                // Any previous connection is closed first, so the service holds at most one GATT
                // connection.
                if (gatt != null) {
                    gatt.close();
                }
                // autoConnect is false, so the stack connects directly and reports the result
                // through the callback.
                gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address).connectGatt(BleService.this, false, callback);
                // The app object shares this connection, so its disconnect and close act on the
                // same link.
                BaseApplication.getInstance().bluetoothGatt = gatt;
            } else if (characteristic != null) {
                characteristic.setValue(intent.getByteArrayExtra("text"));
                // writeCharacteristic sends the value set on the line above.
                gatt.writeCharacteristic(characteristic);
            }
        }
    };

    final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Discovery starts only when the connection succeeded. A failed status with a
            // connected state does nothing.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Clearing this stops later write broadcasts from reaching a link that is gone.
                characteristic = null;
                sendBroadcast(new Intent("com.by.ble.action.connect.failed"));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BluetoothGattService service = g.getService(SERVICE_UUID);
            BluetoothGattCharacteristic c = service == null ? null : service.getCharacteristic(CHARACTERISTIC_UUID);
            // If either the service or the characteristic is missing, the robot is reported as
            // failed and no writes are accepted.
            if (c == null) {
                sendBroadcast(new Intent("com.by.ble.action.connect.failed"));
                return;
            }
            // This only enables notification delivery locally. The descriptor write below asks the
            // robot itself to send them.
            g.setCharacteristicNotification(c, true);
            BluetoothGattDescriptor descriptor = c.getDescriptor(CCC_UUID);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                g.writeDescriptor(descriptor);
            }
            // The characteristic is stored before success is broadcast, so a screen may write as
            // soon as it hears connect.success.
            characteristic = c;
            sendBroadcast(new Intent("com.by.ble.action.connect.success"));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            // Each notification's raw bytes travel in the "read" extra.
            sendBroadcast(new Intent("com.by.ble.action.read.success").putExtra("read", c.getValue()));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The service registers for both actions when it is created and unregisters them in
        // onDestroy.
        IntentFilter filter = new IntentFilter("com.by.ble.action.write");
        filter.addAction("com.by.ble.action.connect");
        registerReceiver(receiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        address = intent.getStringExtra("bleAdress");
        // START_NOT_STICKY means the system does not recreate the service after killing it, so the
        // address must be sent again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        if (gatt != null) {
            gatt.close();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
