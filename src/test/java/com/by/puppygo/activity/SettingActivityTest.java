/*
 * Robolectric tests of SettingActivity's writes and of how it shows the robot's reply. Each volume
 * image writes a volume code with first byte 6 and, 200 ms later, 7,0xF2; the battery text writes
 * 6,4, as creation does. A reply of 6, a battery code and a volume byte sets the progress bar's
 * level and colour. It also marks at most one volume image as pressed, which highlighted reads
 * back from the images' resource ids.
 */
package com.by.puppygo.activity;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.by.puppygo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen: volume and battery requests, and the robot's reply shown as level and volume. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private ActivityController<SettingActivity> controller;
    private SettingActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(SettingActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void writesVolumeAndBatteryRequestsAndShowsTheReply() {
        assertEquals(Arrays.asList(6, 4), Robot.lastWrite());
        controller.pause().resume(); // as under the permission dialog
        // One receiver after pause and resume, so each reply is shown once.
        assertEquals(1, Robot.receivers());
        View[] volume = {activity.imgSettingVloumn1, activity.imgSettingVloumn2, activity.imgSettingVloumn3};
        for (int v = 0; v < 3; v++) {
            click(volume[v]);
            List<List<Integer>> writes = Robot.writes();
            assertEquals(Arrays.asList(6, 3 - v), writes.get(writes.size() - 2)); // the first is the loudest code
            assertEquals(Arrays.asList(7, 0xF2), writes.get(writes.size() - 1)); // 200 ms later
            // Image v+1 is the one shown pressed after its click.
            assertEquals(v + 1, highlighted());
        }
        click(activity.txtSettingElectric);
        assertEquals(Arrays.asList(6, 4), Robot.lastWrite());

        // Code 0x26 gives level 2, and volume byte 2 presses the second image.
        Robot.reply(6, 0x26, 2);
        assertEquals(2, activity.progressBarElectric.getProgress());
        assertEquals(2, highlighted());
    }

    @Test
    public void batteryCodesPickLevelAndColourAndVolumeByteTheImage() {
        int low = activity.getResources().getColor(R.color.progress_electric_low_color);
        int middle = activity.getResources().getColor(R.color.progress_electric_middle_color);
        int high = activity.getResources().getColor(R.color.progress_electric_high_color);
        // Codes 0x21 to 0x25 give level 1 in the low colour, 0x26 and 0x27 the middle colour, 0x28
        // and 0x29 the high colour, and 0x20 gives level 5; volume bytes 1 to 3 press that image,
        // while 4 and 0 press none.
        int[][] cases = { // battery code, level, colour, volume byte, image highlighted
                {0x21, 1, low, 1, 1}, {0x25, 1, low, 3, 3}, {0x26, 2, middle, 2, 2}, {0x27, 3, middle, 4, 0},
                {0x28, 4, high, 0, 0}, {0x29, 5, high, 1, 1}, {0x20, 5, high, -1, 0}};
        for (int[] c : cases) {
            if (c[3] < 0) {
                Robot.reply(6, c[0]); // no volume byte
            } else {
                Robot.reply(6, c[0], c[3]);
            }
            assertEquals(c[1], activity.progressBarElectric.getProgress());
            ClipDrawable clip = (ClipDrawable) activity.progressBarElectric.getProgressDrawable();
            assertEquals(c[2], ((ColorDrawable) clip.getDrawable()).getColor());
            // The message names the level and volume byte so a failing case can be found.
            assertEquals(c[1] + ":" + c[3], c[4], highlighted());
        }
    }

    /** The volume image (1-3) showing its pressed image, or 0 if none. */
    private int highlighted() {
        int[] pressed = {R.mipmap.more_volume_xiao_click, R.mipmap.more_volume_zhong_click, R.mipmap.more_volume_da_click};
        ImageView[] images = {activity.imgSettingVloumn1, activity.imgSettingVloumn2, activity.imgSettingVloumn3};
        int shown = 0;
        for (int i = 0; i < 3; i++) {
            if (shadowOf(images[i].getDrawable()).getCreatedFromResId() == pressed[i]) {
                // Fails if a second image is also pressed.
                assertEquals(0, shown);
                shown = i + 1;
            }
        }
        return shown;
    }

    private static void click(View view) {
        view.performClick();
        // 210 ms covers the write that comes 200 ms after a volume click.
        Robot.idle(210);
    }
}
