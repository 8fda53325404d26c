/*
 * Receives a Bluetooth profile proxy and searches its connected devices for one whose name starts
 * with an accepted prefix. The first such device sets the activity's address and 7-character short
 * name, and the proxy is then closed. A device with another prefix, or an empty device list, shows
 * a toast at most once per 2500 ms, with noticeShown cleared by a delayed reset task.
 */
package com.by.puppygo.activity;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.widget.Toast;

import com.by.puppygo.R;

import java.util.List;

final class BluetoothServiceListener implements BluetoothProfile.ServiceListener {
    BluetoothServiceListener(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;

    @Override
    public final void onServiceDisconnected(int profile) {
    }

    @Override
    public final void onServiceConnected(int profile, BluetoothProfile proxy) {
        List<BluetoothDevice> devices = proxy.getConnectedDevices();
        if (devices != null && devices.size() > 0) {
            for (final BluetoothDevice device : devices) {
                // Both fields are overwritten for each device, so when none is accepted they keep
                // the last device's raw name.
                activity.deviceName = device.getName();
                activity.deviceShortName = device.getName();

                // Names of 11 characters or fewer, and unresolved (null) names, are skipped with no
                // notice. The length check also keeps the 5- and 7-character prefix substrings in
                // range.
                if (activity.deviceShortName != null && activity.deviceShortName.length() > 11) {
                    if ((!activity.deviceShortName.substring(0, 5).equalsIgnoreCase("gizmo")) && (!activity.deviceShortName.substring(0, 5).equalsIgnoreCase("puppy")) && (!activity.deviceShortName.substring(0, 7).equalsIgnoreCase("druzhok"))) {
                        // ProfileToastResetTask clears noticeShown after 2500 ms; it is posted on
                        // a view, so it runs on the UI thread.
                        if (!activity.noticeShown) {
                            activity.noticeShown = true;
                            Toast.makeText(activity, R.string.connect_to_puppygo, Toast.LENGTH_SHORT).show();
                            activity.btnMainProgrammer.postDelayed(new ProfileToastResetTask(this), 2500);
                        }
                    } else {
                        activity.deviceAddress = device.getAddress();
                        // For a 12-character name this keeps indexes 5 to 11, the same slice that
                        // BleDeviceMatchTask compares.
                        activity.deviceShortName = activity.deviceShortName.substring(activity.deviceShortName.length() - 7, activity.deviceShortName.length());
                        // The proxy is closed once a device with an accepted prefix has been
                        // stored, and later devices no longer overwrite its name.
                        activity.bluetoothAdapter.closeProfileProxy(profile, proxy);
                        break;
                    }
                }

            }

        } else {
            if (!activity.noticeShown) {
                activity.noticeShown = true;
                Toast.makeText(activity, R.string.connect_to_puppygo, Toast.LENGTH_SHORT).show();
                activity.btnMainProgrammer.postDelayed(new EmptyProfileToastResetTask(this), 2500);
            }
        }
    }
}
