/*
 * Builds DanceActivity and checks the pairs it writes, all beginning with 5, and how replies
 * beginning with 5 move the toggle. It also checks that pausing for a dialog does not register a
 * second receiver, and that stopping ends both the mode and the listening.
 */
package com.by.puppygo.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The dance screen: the toggle's writes and the robot's replies setting the toggle. */
@RunWith(RobolectricTestRunner.class)
public class DanceActivityTest {

    @Test
    public void toggleWritesAndRepliesSetTheToggle() {
        ActivityController<DanceActivity> controller = Robolectric.buildActivity(DanceActivity.class).setup();
        DanceActivity activity = controller.get();
        assertEquals(Arrays.asList(5, 0xF1), Robot.lastWrite());
        controller.pause().resume(); // a dialog over it
        // Still one receiver after pause and resume, so each reply is handled once.
        assertEquals(1, Robot.receivers());
        activity.btnDanceToggle.performClick();
        Robot.idle(10);
        assertEquals(Arrays.asList(5, 1), Robot.lastWrite());
        activity.btnDanceToggle.performClick();
        Robot.idle(10);
        assertEquals(Arrays.asList(5, 2), Robot.lastWrite());

        Robot.reply(5, 0xcc);
        assertTrue(activity.btnDanceToggle.isChecked());
        Robot.reply(5, 0xaa); // other states leave it
        assertTrue(activity.btnDanceToggle.isChecked());
        Robot.reply(5, 0xbb);
        assertFalse(activity.btnDanceToggle.isChecked());

        controller.pause().stop();
        // Stopping writes 5, 0xF2, the counterpart of the 0xF1 written on start.
        assertEquals(Arrays.asList(5, 0xF2), Robot.lastWrite());
        Robot.reply(5, 0xcc); // no longer listening
        assertFalse(activity.btnDanceToggle.isChecked());
    }
}
