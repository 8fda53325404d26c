/*
 * Robolectric tests of BleService against a shadow Bluetooth stack. connect starts the service
 * with the robot's address, broadcasts the connect request and returns the gatt the service stored
 * on BaseApplication. The tests then add discoverable services and simulate connection changes.
 * The service reports its outcome as broadcasts, which actions filters: connect.success once the
 * serial characteristic is found and its notifications enabled, read.success carrying each
 * notified value, and connect.failed on link loss or on a device without the serial service.
 * Writes go the other way, from a write broadcast to the gatt.
 */
package com.by.puppygo.service;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Looper;

import com.by.puppygo.activity.BaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The BLE link: connect, writes to the serial characteristic, notifications and link loss as broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class BleServiceTest {
    static final String ADDRESS = "AA:BB:CC:DD:EE:FF";
    final Application app = RuntimeEnvironment.getApplication();

    /** Starts the service, asks it to connect and returns the robot's gatt. */
    BluetoothGatt connect() {
        // The adapter must be on before the service is started and asked to connect.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Robolectric.buildService(BleService.class, new Intent(app, BleService.class).putExtra("bleAdress", ADDRESS))
                .create().startCommand(0, 1);
        app.sendBroadcast(new Intent("com.by.ble.action.connect"));
        // Runs the handling of the connect broadcast so the gatt exists when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return BaseApplication.getInstance().bluetoothGatt;
    }

    BluetoothDevice robot() {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
    }

    List<String> actions() {
        List<String> actions = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            // The trailing dot keeps out the connect request the test sends itself, and write
            // broadcasts match neither test.
            if (i.getAction().startsWith("com.by.ble.action.connect.") || i.getAction().endsWith("read.success")) {
                actions.add(i.getAction());
            }
        }
        return actions;
    }

    @Test
    public void writesReachRobotAndNotificationsAndDisconnectComeBack() {
        BluetoothGatt gatt = connect();
        BluetoothGattService service = new BluetoothGattService(BleService.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(BleService.CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattDescriptor ccc = new BluetoothGattDescriptor(BleService.CCC_UUID, BluetoothGattDescriptor.PERMISSION_WRITE);
        c.addDescriptor(ccc);
        service.addCharacteristic(c);
        // Added before the connection change so the serial service is there when the change is
        // reported.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(robot()).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        assertEquals(List.of("com.by.ble.action.connect.success"), actions());
        // Connecting enabled notifications by writing the standard enable value to the descriptor.
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, ccc.getValue());

        app.sendBroadcast(new Intent("com.by.ble.action.write").putExtra("text", new byte[] {5, 1}));
        shadowOf(Looper.getMainLooper()).idle();
        // The bytes in a write broadcast's text extra reach the gatt unchanged.
        assertArrayEquals(new byte[] {5, 1}, shadowOf(gatt).getLatestWrittenBytes());

        c.setValue(new byte[] {(byte) 0xbb});
        // Calls the gatt callback directly, as a notification of the new value would.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, c);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertArrayEquals(new byte[] {(byte) 0xbb}, sent.get(sent.size() - 1).getByteArrayExtra("read"));

        shadowOf(robot()).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        // Link loss adds connect.failed after the earlier results, in order.
        assertEquals(List.of("com.by.ble.action.connect.success", "com.by.ble.action.read.success",
                "com.by.ble.action.connect.failed"), actions());
    }

    /** A device without the serial service is reported as a failed connection. */
    @Test
    public void deviceWithoutSerialServiceFails() {
        // Only a service with a different UUID is offered, so no serial characteristic is found.
        shadowOf(connect()).addDiscoverableService(new BluetoothGattService(
                UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY));
        shadowOf(robot()).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        assertEquals(List.of("com.by.ble.action.connect.failed"), actions());
    }
}
