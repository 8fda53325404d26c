/*
 * Searches the devices already connected through a Bluetooth profile proxy for one whose name
 * starts with gizmo, puppy or druzhok, ignoring case. From the first such device it saves the
 * address and a six-character code on BleConnectActivity for ScanDeviceMatchTask to match later.
 * When the proxy lists no devices, a rescan is scheduled 200 ms later.
 */
package com.by.puppygo.activity;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

final class ProfileServiceListener implements BluetoothProfile.ServiceListener {
    final BleConnectActivity activity;

    ProfileServiceListener(BleConnectActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public final void onServiceConnected(int profile, BluetoothProfile proxy) {
        List<BluetoothDevice> connectedDevices = proxy.getConnectedDevices();
        if (connectedDevices != null && connectedDevices.size() > 0) {
            Iterator iterator = connectedDevices.iterator();

            while(iterator.hasNext()) {
                BluetoothDevice device = (BluetoothDevice)iterator.next();
                // Both fields take the raw name of each device visited, so after a loop with no
                // match they hold the last device's name.
                this.activity.deviceName = device.getName();
                this.activity.deviceCode = device.getName();
                // Names of 8 characters or fewer, and unresolved (null) names, are skipped without
                // a rescan; the length check also keeps the 7-character prefix substring in range.
                if (this.activity.deviceCode != null && this.activity.deviceCode.length() > 8) {
                    // The prefix test ignores case, so "Puppy..." and "DRUZHOK..." both pass. Each
                    // device that fails all three prefixes posts its own RescanDelayTask 200 ms
                    // later, and the loop moves on.
                    if (!this.activity.deviceCode.substring(0, 5).equalsIgnoreCase("gizmo") && !this.activity.deviceCode.substring(0, 5).equalsIgnoreCase("puppy") && !this.activity.deviceCode.substring(0, 7).equalsIgnoreCase("druzhok")) {
                        (new Handler()).postDelayed(new RescanDelayTask(this), 200L);
                    } else {
                        this.activity.deviceAddress = device.getAddress();
                        Log.d("haha", "onServiceConnected: " + this.activity.deviceCode.substring(0, 7));
                        // Only the last six characters are kept, so the name "puppy_A1B2C3" gives
                        // the code "A1B2C3", which is compared with scanned names.
                        this.activity.deviceCode = this.activity.deviceCode.substring(this.activity.deviceCode.length() - 6, this.activity.deviceCode.length());
                        // The proxy is released once a match is found, because the name and
                        // address it supplied are already copied out.
                        this.activity.bluetoothAdapter.closeProfileProxy(profile, proxy);
                        // finishProfileConnect runs only when a popup exists; without one the
                        // fields are still set, but that step is skipped.
                        if (this.activity.popupWindow != null) {
                            this.activity.popupWindow.dismiss();
                            BleConnectActivity.finishProfileConnect(this.activity);
                        }
                        // Later devices no longer overwrite the robot's name and code.
                        break;
                    }
                }
            }
        } else {
            (new Handler()).postDelayed(new RescanRetryTask(this), 200L);
        }

    }

    /**
     * Disconnect needs no handling, since the proxy is only read inside onServiceConnected.
     */
    @Override
    public final void onServiceDisconnected(int profile) {
    }
}
