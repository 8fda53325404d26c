/*
 * Runs the application under Robolectric to check two things. First, the schema created on first
 * open contains the expected tables. Second, a change of A2DP device noticed on resume stops
 * BleService, records the new device's name and clears the shared GATT.
 */
package com.by.puppygo.activity;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.database.Cursor;

import com.by.puppygo.service.BleService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import static com.by.puppygo.activity.BleConnectActivityTest.ROBOT;
import static com.by.puppygo.activity.BleConnectActivityTest.device;
import static com.by.puppygo.activity.BleConnectActivityTest.robotConnected;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The application: its database, and the BLE link dropped when another device takes over. */
@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void databaseTablesExist() {
        List<String> tables = new ArrayList<>();
        // sqlite_master has one row per schema object, and the filter on type keeps only tables.
        try (Cursor c = BaseApplication.getInstance().daoSession.getDatabase()
                .rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        // containsAll allows extra tables, such as SQLite's own, and the list is printed as the
        // failure message.
        assertTrue(tables.toString(), tables.containsAll(Arrays.asList("ActionGroupName", "ActionInfo", "Music", "OnlineMusic", "Dog")));
    }

    /** On each resume the A2DP devices are checked: the saved robot keeps the link, another device stops it. */
    @Test
    public void anotherDeviceConnectedStopsBleService() {
        BaseApplication app = BaseApplication.getInstance();
        ShadowApplication shadowApp = shadowOf(app);
        BluetoothA2dp a2dp = robotConnected(ROBOT);
        BluetoothDevice robot = device(ROBOT, "00:11:22:33:44:55");
        // Setting deviceName and a live gatt sets up the state where the robot is the saved device
        // and the link is up.
        app.deviceName = ROBOT;
        app.bluetoothGatt = robot.connectGatt(app, false, new BluetoothGattCallback() { });
        ActivityController<DanceActivity> dance = Robolectric.buildActivity(DanceActivity.class).setup();
        // Right after setup, with the robot still connected, no service has been stopped and the
        // GATT is still held.
        assertNull(shadowApp.getNextStoppedService());
        assertNotNull(app.bluetoothGatt);

        // The robot is swapped for another device with a different name and address, so the next
        // check sees a device that is not the robot.
        shadowOf(a2dp).removeDevice(robot);
        shadowOf(a2dp).addDevice(device("puppy654321", "00:11:22:33:44:66"), BluetoothProfile.STATE_CONNECTED);
        // A pause followed by a resume triggers a new check of the A2DP devices.
        dance.pause().resume();
        // getNextStoppedService returns the intent of the service that was stopped, and this
        // confirms it was BleService.
        assertEquals(BleService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
        assertEquals("puppy654321", app.connectedName);
        // A null GATT shows that the link was closed, as close does, and not only disconnected.
        assertNull(app.bluetoothGatt);
    }
}
