/*
 * Decides on the UI thread whether one device found by the LE scan is the one picked earlier on
 * BleConnectActivity, and connects to it if so. A name longer than eight characters is matched by
 * its last six characters against deviceCode, as is or shifted. On versions above N_MR1, a device
 * with a null name is matched by address against the saved deviceAddress.
 */
package com.by.puppygo.activity;

import android.bluetooth.BluetoothDevice;
import android.os.Build;

final class ScanDeviceMatchTask implements Runnable
{
    private final ScanResultCallback callback;
    private final BluetoothDevice device;
    
    ScanDeviceMatchTask(ScanResultCallback callback, BluetoothDevice device) {
        this.callback = callback;
        this.device = device;
    }
    
    @Override
    public final void run() {
        ScanResultCallback callback = this.callback;
        BluetoothDevice device = this.device;
        String deviceName = device.getName();
        if (deviceName != null && deviceName.length() > 8) {
            // Every name long enough is shown in textConnect, whether or not it matches.
            callback.activity.textConnect.setText(deviceName);
            // contains is case-sensitive, so a name holding "BLEE" instead of "blEE" does not
            // pass.
            if (deviceName.contains("blEE") || deviceName.contains("tbzble") || deviceName.contains("tbz_ble")) {
                String code = deviceName.substring(deviceName.length() - 6, deviceName.length());
                // A direct match connects and returns at once, so the shifted comparison below
                // cannot connect the same device a second time.
                if (code.equals(callback.activity.deviceCode)) {
                    BleConnectActivity.connectToDevice(callback.activity, device);
                    return;
                }

                // The advertised code may be shifted by 49 per character
                StringBuilder sb = new StringBuilder();

                for (int i = 0; i < code.length(); i++) {
                    // For example, a code character 'b' (98) becomes '1' (49).
                    sb.append((char) (code.charAt(i) - 49));
                }

                if (sb.toString().equals(callback.activity.deviceCode)) {
                    BleConnectActivity.connectToDevice(callback.activity, device);
                }
            }

        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 && deviceName == null && callback.activity.deviceName != null) {
            // Lowercasing makes the gizmo/puppy/druzhok test ignore case, and the text may appear
            // anywhere in the saved name.
            String name = callback.activity.deviceName.toLowerCase();

            if (name.contains("gizmo") || name.contains("puppy") || name.contains("druzhok")) {
                if (callback.activity.deviceAddress != null) {
                    String[] savedParts = callback.activity.deviceAddress.split(":");
                    String scannedAddress = device.getAddress();
                    String[] scannedParts = scannedAddress.split(":");

                    // The scanned address must hold the saved address's parts in reverse order:
                    // each part of savedParts is compared with its mirror in scannedParts, and any difference
                    // clears the flag.
                    callback.activity.addressMatched = true;
                    for (int i = 0; i < savedParts.length; i++) {
                        for (int j = scannedParts.length - 1; j >= 0; j--) {
                            if (j == scannedParts.length - 1 - i && !savedParts[i].equals(scannedParts[j])) {
                                callback.activity.addressMatched = false;
                            }
                        }
                    }

                    // Every part must agree for a connect, so a saved address "11:22:33" matches a
                    // scanned "33:22:11".
                    if (callback.activity.addressMatched) {
                        BleConnectActivity.connectToDevice(callback.activity, device);
                    }
                }

            }
        }
    }
}
