/*
 * Runs MainActivity under Robolectric. Each test builds a fresh screen with start and inspects the
 * screens it opens, the prompt it shows or the scan it runs. The scan test reuses
 * BleConnectActivityTest's adapter, A2DP and scan helpers. Preferences written through SpUtils
 * last from one screen to the next within a test, and the first-run test depends on that.
 */
package com.by.puppygo.activity;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.widget.PopupWindow;

import com.by.puppygo.R;
import com.by.puppygo.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.by.puppygo.activity.BleConnectActivityTest.device;
import static com.by.puppygo.activity.BleConnectActivityTest.robotConnected;
import static com.by.puppygo.activity.BleConnectActivityTest.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: its buttons, the connect control and the first-run prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void sixButtonsOpenTheirScreens() {
        MainActivity main = start();
        // The two arrays are matched by position: the i-th button must start the i-th class.
        int[] buttons = {R.id.btn_main_programmer, R.id.btn_main_feed, R.id.btn_main_remote,
                R.id.btn_main_dance, R.id.btn_main_game, R.id.btn_main_setting};
        Class<?>[] screens = {ProgrammeActivity.class, FeedActivity.class, RemoteControlActivity.class,
                DanceActivity.class, RhythmActivity.class, SettingActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Robot.idle(0); // ButterKnife takes the next click only after this click's post has run
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // screen its own click opened.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void connectWithBluetoothOffAsksToEnableIt() {
        // No robotConnected call here, so the adapter is not enabled by the test and the connect
        // control has to ask for Bluetooth.
        MainActivity main = start();
        main.findViewById(R.id.img_main_connect).performClick();
        Robot.idle(0);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
    }

    /** popup_app: OK only closes it (asked again next time), "don't show again" stores voice = 1. */
    @Test
    public void firstRunPromptChoiceIsStored() {
        MainActivity main = start();
        // The prompt appears only after a delay, and 200 ms is enough for it.
        Robot.idle(200);
        PopupWindow popup = main.popupWindow;
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.txt_setting).performClick();
        assertFalse(popup.isShowing());
        // txt_setting is the OK button: voice stays unstored and reads as the default 0.
        assertEquals(0, SpUtils.get(main, "voice", 0));

        // Nothing was stored, so a second screen prompts again.
        main = start();
        Robot.idle(200);
        popup = main.popupWindow;
        popup.getContentView().findViewById(R.id.txt_cancle).performClick();
        assertFalse(popup.isShowing());
        assertEquals(1, SpUtils.get(main, "voice", 0));
        // With voice = 1 stored, a third screen never creates the popup.
        assertNull(start().popupWindow);
    }

    /**
     * BleDeviceMatchTask: tagged names whose last 7 characters are the stored short name, as is or with all but the first
     * shifted by 49; nameless devices by the stored address reversed.
     */
    @Test
    public void scannedNamesMatchTheShortNameOrTheShiftedOne() {
        BluetoothA2dp a2dp = robotConnected(null); // a name not yet known, listed before the robot
        shadowOf(a2dp).addDevice(device("puppyX123456", "00:11:22:33:44:66"), BluetoothProfile.STATE_CONNECTED);
        shadowOf(a2dp).addDevice(device("Headphones 1234", "00:11:22:33:44:77"), BluetoothProfile.STATE_CONNECTED);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Reports the A2DP profile as connected at adapter level, alongside the proxy's list of
        // devices.
        shadowOf(adapter).setProfileConnectionState(BluetoothProfile.A2DP, BluetoothProfile.STATE_CONNECTED);
        MainActivity main = start(); // as after Skip: no connect extra
        Robot.idle(300);
        // Without the connect extra the control shows lanya_duankai and stays clickable.
        assertEquals(R.mipmap.lanya_duankai, shadowOf(main.imgMainConnect.getBackground()).getCreatedFromResId());
        assertTrue(main.imgMainConnect.isClickable());
        main.findViewById(R.id.img_main_connect).performClick();
        Robot.idle(0);
        // X123456 is the last 7 characters of puppyX123456; the nameless entry before it and the
        // headphones after it are passed over.
        assertEquals("X123456", main.deviceShortName);
        assertEquals("puppyX123456", main.deviceName);
        BluetoothAdapter.LeScanCallback scan = shadowOf(adapter).getSingleLeScanCallback();
        assertNull(scan(scan, "tbzble", "AA:00:00:00:00:01"));
        assertNull(scan(scan, "speakerX123456", "AA:00:00:00:00:02"));
        assertNull(scan(scan, "tbzbleX654321", "AA:00:00:00:00:03"));
        // blEE_X123456 ends in the short name, so BleService starts for it and scanning stops.
        assertEquals("AA:00:00:00:00:04", scan(scan, "blEE_X123456", "AA:00:00:00:00:04"));
        assertFalse(main.scanning);
        // The X stays and 123456 becomes bcdefg, each shifted by 49; the matched device is also
        // stored on the application.
        assertEquals("AA:00:00:00:00:05", scan(scan, "tbz_bleXbcdefg", "AA:00:00:00:00:05"));
        assertEquals("AA:00:00:00:00:05", BaseApplication.getInstance().bluetoothDevice.getAddress());
        assertNull(scan(scan, null, "66:00:00:00:00:07")); // only one part in its mirrored place
        // 66:44:33:22:11:00 is the robot's 00:11:22:33:44:66 with its six parts in reverse order.
        assertEquals("66:44:33:22:11:00", scan(scan, null, "66:44:33:22:11:00"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
