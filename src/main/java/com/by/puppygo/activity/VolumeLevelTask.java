/*
 * Updates SettingActivity from a response that SettingReceiver has already split into a level code
 * and raw bytes. The level code sets one of five setElectricProgress steps and a colour. All
 * volume images are then reset, and the one named by the third byte, if there is one, is
 * highlighted.
 */
package com.by.puppygo.activity;

import com.by.puppygo.R;

final class VolumeLevelTask implements Runnable {
    final SettingReceiver host;
    final String level;
    final byte[] payload;

    VolumeLevelTask(SettingReceiver receiver, String levelCode, byte[] responseBytes) {
        this.host = receiver;
        this.level = levelCode;
        this.payload = responseBytes;
    }

    @Override
    public final void run() {
        String levelCode = level;
        // Codes "21" to "25" give step 1 in the low colour, "26" and "27" give steps 2 and 3 in
        // the middle colour, and "28" gives step 4 in the high colour. Any other string, such as
        // "29", gives step 5.
        switch (levelCode) {
            case "21":
            case "22":
            case "23":
            case "24":
            case "25":
                host.activity.setElectricProgress(1, host.activity.getResources().getColor(R.color.progress_electric_low_color));
                break;
            case "26":
                host.activity.setElectricProgress(2, host.activity.getResources().getColor(R.color.progress_electric_middle_color));
                break;
            case "27":
                host.activity.setElectricProgress(3, host.activity.getResources().getColor(R.color.progress_electric_middle_color));
                break;
            case "28":
                host.activity.setElectricProgress(4, host.activity.getResources().getColor(R.color.progress_electric_high_color));
                break;
            default:
                host.activity.setElectricProgress(5, host.activity.getResources().getColor(R.color.progress_electric_high_color));
                break;
        }

        // Resetting first leaves at most one volume image highlighted after this run.
        host.activity.resetVolumeImages();

        if (payload.length > 2) {
            // Masking with 0xFF gives unpadded lower-case hex, so bytes 1, 2 and 3 become "1", "2"
            // and "3". Any other value leaves all three images reset.
            switch (Integer.toHexString(payload[2] & 0xFF)) {
                case "1":
                    host.activity.imgSettingVloumn1.setImageResource(R.mipmap.more_volume_xiao_click);
                    break;
                case "2":
                    host.activity.imgSettingVloumn2.setImageResource(R.mipmap.more_volume_zhong_click);
                    break;
                case "3":
                    host.activity.imgSettingVloumn3.setImageResource(R.mipmap.more_volume_da_click);
                    break;
            }
        }
    }
}
