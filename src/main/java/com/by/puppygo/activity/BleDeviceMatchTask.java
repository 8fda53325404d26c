/*
 * Decides on the UI thread whether one scanned BLE device is the one the main activity is looking
 * for, and if so calls MainActivity.connectDevice. A device whose readable name is longer than 8
 * characters and contains one of the three tags is compared by its last 7 characters with the
 * stored short name, first directly and then after a per-character shift. A device with no name is
 * matched by address on API level 26 and later, and only when the stored device name starts with
 * the accepted prefix.
 */
package com.by.puppygo.activity;

import android.bluetooth.BluetoothDevice;
import android.os.Build;

final class BleDeviceMatchTask implements Runnable {
    @Override
    public final void run() {
        final BleScanCallback scanCallback = callback;

        final BluetoothDevice scannedDevice = device;
        String deviceName = scannedDevice.getName();
        // Names of 1 to 8 characters fall into the else branch, which acts only on a null name, so
        // they are ignored.
        if (deviceName != null && deviceName.length() > 8) {
            if ((deviceName.contains("blEE")) || (deviceName.contains("tbzble")) || deviceName.contains("tbz_ble")) {
                // Keeps the last 7 characters: for a 12-character name, indexes 5 to 11.
                String currentDeviceShortName = deviceName.substring(deviceName.length() - 7, deviceName.length());
                if (currentDeviceShortName.equals(scanCallback.activity.deviceShortName)) {
                    MainActivity.connectDevice(scanCallback.activity, scannedDevice);
                } else {
                    // Every character after the first is shifted down by 49 before comparing
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < currentDeviceShortName.length(); i++) {
                        int data = currentDeviceShortName.charAt(i);
                        switch (i) {
                            case 0:
                                sb.append((char) data);
                                break;
                            default:
                                sb.append((char) (data - 49));
                                break;
                        }
                    }
                    if (sb.toString().equals(scanCallback.activity.deviceShortName)) {
                        MainActivity.connectDevice(scanCallback.activity, scannedDevice);
                    }
                }
            }
        } else {
            if (Build.VERSION.SDK_INT > 25 && deviceName == null) {
                // Requiring at least 7 characters keeps the 5-character prefix substring below in
                // range.
                if (scanCallback.activity.deviceName != null && scanCallback.activity.deviceName.length() >= 7) {
                    if (scanCallback.activity.deviceName.substring(0, 5).equalsIgnoreCase("puppy")) {
                        if (scanCallback.activity.deviceAddress != null) {
                            final String[] macArray = scanCallback.activity.deviceAddress.split(":");
                            String deviceAddress = scannedDevice.getAddress();
                            final String[] deviceAddressArray = deviceAddress.split(":");
                            // The scanned address must hold the stored address's segments in
                            // reverse order: each segment is compared with its mirror, and any
                            // difference clears matched.
                            scanCallback.activity.matched = true;
                            // With six segments each, macArray[0] is checked against
                            // deviceAddressArray[5], [1] against [4], and so on; the inner loop
                            // acts only where j equals that mirror index.
                            for (int i = 0; i < macArray.length; i++) {
                                for (int j = deviceAddressArray.length - 1; j >= 0; j--) {
                                    if (j == deviceAddressArray.length - 1 - i && !macArray[i].equals(deviceAddressArray[j])) {
                                        scanCallback.activity.matched = false;
                                    }
                                }
                            }
                            if (scanCallback.activity.matched) {
                                MainActivity.connectDevice(scanCallback.activity, scannedDevice);
                            }
                        }
                    }
                }
            }
        }
    }

    BleDeviceMatchTask(BleScanCallback callback, BluetoothDevice device) {
        this.callback = callback;
        this.device = device;
    }

    private final BleScanCallback callback;
    private final BluetoothDevice device;
}
