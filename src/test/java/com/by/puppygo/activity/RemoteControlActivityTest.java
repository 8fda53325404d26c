/*
 * Robolectric tests that drive RemoteControlActivity through its joystick surface, its six call
 * buttons and its action list, then check the commands it writes, each starting with byte 3,
 * through Robot's record of write broadcasts. Robot.reply feeds the robot's answers back. Those
 * answers clear or keep the pending action, which blocks further moves and actions while it lasts.
 * The landscape mdpi qualifier makes one dp one pixel, so the offsets passed to touch are dp from
 * the surface's centre. Steering waits in real time and then idles the main looper, so the
 * joystick's repeated reports are delivered.
 */
package com.by.puppygo.activity;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The remote control: the joystick, the call buttons, the action list and the robot's replies. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class RemoteControlActivityTest {
    private ActivityController<RemoteControlActivity> controller;
    private RemoteControlActivity a;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(RemoteControlActivity.class).setup();
        a = controller.get();
        // Runs what creation and resume posted, so the first write is in place before any
        // assertion reads it.
        Robot.idle(10);
    }

    @After
    public void tearDown() {
        // Destroys the activity after each test unless the test already did, so no screen outlives
        // its test.
        if (!a.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void drivesTheRobotAndBlocksActionsWhilePending() throws Exception {
        // Resuming writes 3,241; stopping at the end of the test writes 3,242.
        assertEquals(Arrays.asList(3, 241), Robot.lastWrite()); // on resume
        controller.pause().resume(); // a dialog over it
        // Pausing and resuming again must still leave one registered receiver; with two, each
        // reply would reach the screen twice.
        assertEquals(1, Robot.receivers());
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        steer(0, -80, 1); // up
        touch(MotionEvent.ACTION_CANCEL, 0, -80); // a parent takes the gesture: the reports stop
        Thread.sleep(150);
        Robot.idle(10);
        // The count taken after the cancel must not grow over another 150 ms, which is longer than
        // two 60 ms report periods, so the timer has stopped.
        int reported = Robot.writes().size();
        Thread.sleep(150);
        Robot.idle(10);
        assertEquals(reported, Robot.writes().size());
        click(a.btnRemoteCall1);
        assertEquals(Arrays.asList(3, 11, 0), Robot.lastWrite());

        // Row 0 writes 3,10 and marks an action pending.
        click(row(0));
        assertEquals(Arrays.asList(3, 10), Robot.lastWrite());
        assertTrue(a.actionPending);
        int before = Robot.writes().size();
        click(row(1)); // blocked while the sit-down is pending
        a.onDirectionChanged(1);
        Robot.idle(10);
        assertEquals(before, Robot.writes().size());
        assertEquals(View.VISIBLE, a.txtActioning.getVisibility());

        // Byte 0xbb swaps the actioning hint for the notification, and 0xcc hides the notification
        // again; only 0xdd with first byte 3 ends the action.
        Robot.reply(3, 0xbb);
        assertEquals(View.INVISIBLE, a.txtActioning.getVisibility());
        assertEquals(View.VISIBLE, a.txtNotification.getVisibility());
        Robot.reply(3, 0xcc);
        assertEquals(View.INVISIBLE, a.txtNotification.getVisibility());
        Robot.reply(2, 0xdd); // another screen's reply
        assertTrue(a.actionPending);
        Robot.reply(3, 0xdd); // action done
        assertFalse(a.actionPending);
        click(row(1));
        assertEquals(Arrays.asList(3, 11), Robot.lastWrite());
        // Idling 6000 ms covers the action's own timeout, so the pending flag clears without any
        // reply.
        Robot.idle(6000); // no reply: the action's own time ends it
        assertFalse(a.actionPending);

        controller.pause().stop();
        assertEquals(Arrays.asList(3, 242), Robot.lastWrite());
    }

    @Test
    public void writesTheByteOfEachDirectionAndButton() throws Exception {
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        // Example: (0,-40) is 40 dp above the centre, inside the dead zone, so the byte stays 7
        // from the move before; (0,-80) then gives 1.
        int[][] moves = {{0, 80, 2}, {-80, 0, 3}, {80, 0, 4}, {60, -60, 6}, {-60, -60, 5}, {60, 60, 8},
            {-60, 60, 7}, {0, -40, 7}, {0, -80, 1}}; // dx, dy, byte; within 50 dp nothing changes
        for (int[] m : moves) {
            steer(m[0], m[1], m[2]);
        }
        touch(MotionEvent.ACTION_UP, 0, -80);
        // Forcing a pending action and a visible notification shows that a release hides both
        // hints; the written byte is only checked once nothing is pending.
        a.actionPending = true;
        a.txtNotification.setVisibility(View.VISIBLE);
        a.onDirectionChanged(17); // released: byte 9, both hints hidden
        Robot.idle(10);
        assertEquals(View.INVISIBLE, a.txtActioning.getVisibility());
        assertEquals(View.INVISIBLE, a.txtNotification.getVisibility());
        a.actionPending = false;
        a.onDirectionChanged(17);
        Robot.idle(10);
        assertEquals(Arrays.asList(3, 9), Robot.lastWrite());

        View[] calls = {a.btnRemoteCall1, a.btnRemoteCall2, a.btnRemoteCall3, a.btnRemoteCall4,
            a.btnRemoteCall5, a.btnRemoteCall6};
        for (int i = 0; i < calls.length; i++) {
            click(calls[i]);
            // Call button i writes 11+i, so the sixth writes 3,16,0.
            assertEquals(Arrays.asList(3, 11 + i, 0), Robot.lastWrite());
        }
        for (int p = 0; p < 8; p++) {
            click(row(p));
            assertEquals(Arrays.asList(3, 10 + p), Robot.lastWrite());
            // Each 0xdd reply ends the action so the next row is not blocked; the last row, 7,
            // writes 3,17.
            Robot.reply(3, 0xdd);
        }
    }

    /** Moves the finger to the centre plus (dx, dy) and awaits the command the timer then repeats. */
    private void steer(int dx, int dy, int command) throws InterruptedException {
        touch(MotionEvent.ACTION_MOVE, dx, dy);
        Thread.sleep(150); // the joystick's timer reports every 60 ms
        // Polls up to 20 times at 60 ms, idling each time, until the timer's write matches,
        // because the timer runs on real time and not on the looper's.
        for (int i = 0; i < 20 && !Arrays.asList(3, command).equals(Robot.lastWrite()); i++) {
            Thread.sleep(60);
            Robot.idle(10);
        }
        assertEquals(Arrays.asList(3, command), Robot.lastWrite());
    }

    private void touch(int action, int dx, int dy) {
        View v = a.remoteSurfaceView;
        long t = SystemClock.uptimeMillis();
        // Places the event at the surface's centre plus the offsets; mdpi keeps these offsets in
        // dp.
        MotionEvent e = MotionEvent.obtain(t, t, action, v.getWidth() / 2 + dx, v.getHeight() / 2 + dy, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        Robot.idle(10); // a release may send byte 9 (see below)
    }

    private View row(int position) {
        // Idles first so the list has laid out its rows; findViewHolderForAdapterPosition returns
        // null for a row that is not laid out.
        Robot.idle(10);
        return a.mRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) {
        view.performClick();
        Robot.idle(10); // lets ButterKnife take the next click
    }
}
