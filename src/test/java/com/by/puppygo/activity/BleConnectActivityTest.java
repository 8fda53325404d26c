/*
 * Drives BleConnectActivity under Robolectric against a shadowed adapter. robotConnected enables
 * the adapter and registers an A2DP proxy whose connected devices give the screen the robot's
 * name. scan feeds a fake LE result to the screen's callback and reads back the address passed to
 * any BleService it started. The first test follows a match through the connect broadcasts to
 * MainActivity, and the second checks which scanned names and addresses count as the robot.
 * MainActivityTest reuses all three static helpers.
 */
package com.by.puppygo.activity;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The connect screen: the robot's code from its A2DP name, the scan, the connection and the handoff. */
@RunWith(RobolectricTestRunner.class)
public class BleConnectActivityTest {
    /**
     * Its last six characters, 123456, are the code that scanned names are compared with.
     */
    static final String ROBOT = "puppy123456";

    /** Bluetooth on, and a device of the given name connected over A2DP (the returned proxy). */
    static BluetoothA2dp robotConnected(String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothA2dp a2dp = Shadow.newInstanceOf(BluetoothA2dp.class);
        // The address is fixed. With a null name this entry has no code to read, so the screen
        // must pass over it to reach a device listed after it.
        shadowOf(a2dp).addDevice(device(name, "00:11:22:33:44:55"), BluetoothProfile.STATE_CONNECTED);
        // Registering the proxy here lets the activity's profile-proxy request receive this A2DP
        // object.
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp);
        return a2dp;
    }

    static BluetoothDevice device(String name, String address) {
        // Sets the name on the shadow of the device for this address; a null name leaves it
        // nameless, which the address-matching checks rely on.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        return device;
    }

    /** Reports a scanned device and returns the address of the BleService started for it, or null. */
    static String scan(BluetoothAdapter.LeScanCallback callback, String name, String address) {
        // Only the name and address vary between calls; the signal strength of -50 and the empty
        // scan record stay the same.
        callback.onLeScan(device(name, address), -50, new byte[0]);
        // Lets the work posted by the callback run, so a match has started its service before the
        // check below.
        Robot.idle(0);
        // getNextStartedService removes the intent it returns, so each call sees only services
        // started since the previous one.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The extra key is spelt bleAdress as the activity puts it; null means no service was
        // started for this device.
        return service == null ? null : service.getStringExtra("bleAdress");
    }

    @Test
    public void scannedRobotIsConnectedAndMainScreenOpens() {
        robotConnected(ROBOT);
        BleConnectActivity activity = Robolectric.buildActivity(BleConnectActivity.class).setup().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // tbzble123456 ends in ROBOT's code, so the scan starts BleService for AA:00:00:00:00:01.
        assertEquals("AA:00:00:00:00:01", scan(shadowOf(BluetoothAdapter.getDefaultAdapter()).getSingleLeScanCallback(), "tbzble123456", "AA:00:00:00:00:01"));
        Robot.idle(200);
        assertTrue(app.getBroadcastIntents().stream().anyMatch(i -> "com.by.ble.action.connect".equals(i.getAction())));

        // Plays the service's side: this success broadcast is what moves the activity on to
        // MainActivity.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.by.ble.action.connect.success"));
        Robot.idle(100);
        Intent main = app.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("connect", 0));
        assertEquals(Arrays.asList(10, 1), Robot.lastWrite());
        assertEquals(ROBOT, BaseApplication.getInstance().deviceName);
        assertTrue(BaseApplication.getInstance().connected);
        assertTrue(activity.isFinishing());
        // Builds MainActivity from the very intent it was handed, so connect = 1 must make it show
        // the connected logo.
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Robot.idle(300);
        assertEquals(com.by.puppygo.R.mipmap.function_logo, shadowOf(screen.imgMainConnect.getBackground()).getCreatedFromResId());
    }

    /** ScanDeviceMatchTask: tagged names whose last 6 characters are the code, as is or each shifted by 49; nameless devices by the address reversed. */
    @Test
    public void scannedNamesMatchTheCodeOrTheShiftedCode() {
        BluetoothA2dp a2dp = robotConnected(null); // a name not yet known, listed before the robot
        shadowOf(a2dp).addDevice(device(ROBOT, "00:11:22:33:44:66"), BluetoothProfile.STATE_CONNECTED);
        shadowOf(a2dp).addDevice(device("Headphones 1234", "00:11:22:33:44:77"), BluetoothProfile.STATE_CONNECTED);
        BleConnectActivity activity = Robolectric.buildActivity(BleConnectActivity.class).setup().get();
        BluetoothAdapter.LeScanCallback scan = activity.leScanCallback;
        // A tagged name too short to hold a code starts nothing and leaves the prompt text
        // unchanged.
        assertNull(scan(scan, "blEE", "AA:00:00:00:00:01"));
        assertEquals(activity.getString(com.by.puppygo.R.string.connect_to_puppygo), activity.textConnect.getText().toString());
        // An untagged name starts no service, yet the screen shows that name.
        assertNull(scan(scan, "speaker123456", "AA:00:00:00:00:02"));
        assertEquals("speaker123456", activity.textConnect.getText().toString());
        // 654321 is the code reversed, not the code.
        assertNull(scan(scan, "tbzble654321", "AA:00:00:00:00:03"));
        assertEquals("AA:00:00:00:00:05", scan(scan, "blEE_123456", "AA:00:00:00:00:05"));
        // '1' + 49 = 'b' ... '6' + 49 = 'g'
        assertEquals("AA:00:00:00:00:06", scan(scan, "tbz_blebcdefg", "AA:00:00:00:00:06"));
        assertNull(scan(scan, null, "66:00:00:00:00:07")); // only one part in its mirrored place
        assertEquals("66:44:33:22:11:00", scan(scan, null, "66:44:33:22:11:00"));
        // scan took every service that matched, so anything left here would have come from a
        // refused scan.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
