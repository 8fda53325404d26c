package com.by.puppygo.activity;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.by.puppygo.R;
import com.by.puppygo.bean.ActionItem;
import com.by.puppygo.bean.HappyDog;
import com.by.puppygo.bean.HappyDogDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The feeding screen: adopting, feeding by drag and drop, the dog's decay and death, the bytes it writes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class FeedActivityTest {
    /**
     * Milliseconds, the unit of the dog's time and timestamp.
     */
    private static final long MINUTE = 60 * 1000L;
    private ActivityController<FeedActivity> controller;
    private FeedActivity a;

    @Before
    public void setUp() {
        start();
    }

    @After
    public void tearDown() {
        if (!a.isDestroyed()) {
            controller.pause().stop().destroy(); // cancels the minute timer
        }
    }

    @Test
    public void adoptsAndFeedsByDragAndDrop() {
        // 241 is 0xF1, the byte each screen writes on entering.
        assertEquals(Arrays.asList(2, 241), Robot.lastWrite()); // on resume
        assertEquals(View.INVISIBLE, a.imgFeedDog.getVisibility());
        int before = Robot.writes().size();
        // x 100 lands on the dog; x 1200 lands beside it.
        drop(2, 100); // no dog yet: the food is not taken
        assertEquals(before, Robot.writes().size());

        click(a.imgFeedAdopt);
        assertEquals(Arrays.asList(2, 1), Robot.lastWrite());
        // A new dog starts at hunger 40, health 80, mood 80 and grow 3.
        assertBars(40, 80, 80);
        assertEquals(3, a.progressBarGrow.getProgress());
        assertEquals(1, dogs().size());

        drop(2, 100); // sausage: +10 hunger, +10 mood
        assertEquals(Arrays.asList(2, 2), Robot.lastWrite());
        assertBars(50, 80, 90);
        // isFeeding holds until the robot replies 0xbb, and drops until then are refused.
        assertTrue(a.isFeeding);
        before = Robot.writes().size();
        drop(2, 100); // still eating
        assertToast(R.string.wait_feed_finish);
        assertEquals(before, Robot.writes().size());
        assertBars(50, 80, 90);

        Robot.reply(2, 0xbb); // the robot has eaten
        assertFalse(a.isFeeding);
        assertTrue(a.animDone);
        drop(2, 100);
        assertEquals(Arrays.asList(2, 2), Robot.lastWrite());
        assertBars(60, 80, 100);
        Robot.reply(2, 0xbb); // ends the feeding timer
    }

    @Test
    public void timePassesUntilTheDogDiesAndAnotherIsAdopted() throws Exception {
        click(a.imgFeedAdopt);
        // Gives the timer real time for its first tick; idle(10) then runs what it posted.
        Thread.sleep(100);
        Robot.idle(10); // the minute timer's first tick
        // Moving time back makes the next ticks count the gap.
        a.currentDog.time -= 30 * MINUTE; // adopted half an hour ago
        for (int m = 0; m < 6; m++) {
            a.refreshStatus(); // a minute on screen
        }
        assertBars(39, 80, 79); // hunger -1 at minute 6, mood at 5
        assertEquals(39, dogs().get(0).hunger);
        controller.pause().resume(); // the ticks already counted the time: nothing is replayed
        assertBars(39, 80, 79);
        assertEquals(1, Robot.receivers());

        controller.pause().stop(); // saves the dog and the time of leaving
        // With hunger set to 40: 100 / 30 = 3 and 100 / 15 = 6, so 40 - 3 = 37 and 79 - 6 = 73.
        away(100, 40); // the counters go on: hunger -1 each 30 minutes, mood each 15
        assertBars(37, 80, 73);
        // The status byte is 11 when all is well and 12 on death.
        assertEquals(Arrays.asList(2, 11), Robot.lastWrite()); // all well
        assertEquals("1 day", a.txtDay.getText().toString());

        controller.pause().stop();
        away(30, 1); // starves
        assertToast(R.string.dog_die);
        assertEquals(Arrays.asList(2, 12), Robot.lastWrite());
        assertEquals(View.VISIBLE, a.imgFeedReadopt.getVisibility());
        assertEquals(View.GONE, a.relativeLayoutBg.getVisibility());
        assertFalse(a.currentDog.enabled);

        controller.pause().stop();
        assertFalse(dogs().get(0).enabled);
        // The dead dog is still stored, disabled; this start shows the tombstone and deletes the
        // dog.
        start(); // the tombstone once more, the dead dog is removed
        assertEquals(Arrays.asList(2, 241), Robot.lastWrite());
        assertEquals(View.VISIBLE, a.imgFeedReadopt.getVisibility());
        assertTrue(dogs().isEmpty());

        click(a.imgFeedReadopt);
        assertEquals(Arrays.asList(2, 1), Robot.lastWrite());
        assertBars(40, 80, 80);
        assertTrue(dogs().get(0).enabled);
        assertEquals(View.GONE, a.imgFeedReadopt.getVisibility());
    }

    @Test
    public void advanceTimeDecaysByItsCountersAndThresholds() {
        click(a.imgFeedAdopt);
        // hunger, health, mood, their counters, minutes -> hunger, health, mood
        int[][] cases = {
            {71, 80, 80, 1, 5, 5, 5, 69, 80, 80},        // counter 1 drops at once; at 70+ again after 4; no mood loss above hunger 50
            {41, 80, 80, 1, 5, 100, 13, 39, 80, 80},     // at 40 to 69 again after 12
            {20, 80, 80, 1, 5, 1, 31, 19, 77, 73},       // under 20: hunger each 60, mood each 5; health each 10 at 30 or less
            {31, 80, 80, 1, 1, 100, 29, 30, 77, 80},     // 30 to 39: hunger each 30; health falls once hunger is 30
            {45, 50, 50, 100, 5, 2, 1, 45, 50, 49},      // health 50 or less counts mood down twice a minute
            {60, 50, 0, 100, 5, 1, 5, 60, 50, 0},        // mood stops at 0, and the dog lives on
            {80, 50, 80, 100, 5, 1, 3, 80, 50, 79},      // low health alone reloads the mood counter
        };
        for (int[] c : cases) {
            // Columns 7 to 9 are the expected stats; the message names the failing row.
            assertArrayEquals(Arrays.toString(c), Arrays.copyOfRange(c, 7, 10), advance(c));
            // None of these rows kills the dog.
            assertTrue(a.currentDog.enabled);
        }
        // Non-zero, to show that death resets it.
        a.currentDog.score = 30;
        // Health 1 with its counter at 1 reaches 0 in the first minute.
        advance(new int[]{30, 1, 50, 100, 1, 100, 1}); // health 0: dead
        assertFalse(a.currentDog.enabled);
        assertEquals(0, a.currentDog.score, 0);
        // 12 is the same death byte written on return.
        assertEquals(12, a.lastCommand);
        assertBars(0, 0, 0);
        assertEquals(a.getString(R.string.zero_day), a.txtDay.getText().toString());
        assertEquals(View.VISIBLE, a.imgFeedReadopt.getVisibility());
    }

    @Test
    public void returningSendsTheStatusCommandAndScoresTheDays() {
        click(a.imgFeedAdopt);
        // health, hunger, mood, days since adoption -> command, score
        int[][] cases = {{20, 80, 80, 5, 8, 15}, {80, 2, 20, 20, 9, 40}, {80, 80, 20, 44, 10, 60}};
        for (int[] c : cases) {
            controller.pause().stop();
            HappyDog dog = dogs().get(0);
            dog.health = c[0];
            dog.hunger = c[1];
            dog.mood = c[2];
            // timestamp is the adoption, set back by whole days; it drives the day count and the
            // score.
            dog.timestamp = System.currentTimeMillis() - c[3] * 24 * 60 * MINUTE;
            dao().update(dog);
            start();
            // Low health gives 8, low hunger 9 and low mood alone 10; 5, 20 and 44 days score 15,
            // 40 and 60.
            assertEquals(Arrays.asList(2, c[4]), Robot.lastWrite());
            // The score is fractional, hence the tolerance.
            assertEquals(c[5], a.currentDog.score, 0.01);
            assertEquals(c[3] + " days", a.txtDay.getText().toString());
        }
    }

    @Test
    public void foodsChangeTheStatsAndSendTheirCommands() {
        click(a.imgFeedAdopt);
        int before = Robot.writes().size();
        // Outside the dog: nothing written and no stat changed.
        drop(2, 1200); // dropped beside the dog
        assertEquals(before, Robot.writes().size());
        assertBars(40, 80, 80);

        // 95, so the steak's +15 is capped at 100.
        a.currentDog.hunger = 95;
        feed(4, 2); // steak +15 stops at 100
        assertBars(100, 80, 90);
        // Fishbone: health -10, mood -10.
        feed(13, 5); // fishbone
        assertBars(100, 70, 80);
        // Shoes: mood -5.
        feed(23, 4); // shoes
        assertBars(100, 70, 75);
        feed(12, 2); // cake
        feed(12, 3); // cake again
        // Each cake gives health -10 and mood +5: health 70 to 50, mood 75 to 85.
        assertBars(100, 50, 85);

        a.currentDog.health = 20;
        feed(19, 5); // grape -30: health 0, the dog dies once it has eaten
        assertFalse(dogs().get(0).enabled);
        assertEquals(View.VISIBLE, a.imgFeedReadopt.getVisibility());
        // A dead dog refuses food with adopt_first.
        before = Robot.writes().size();
        drop(2, 100);
        assertToast(R.string.adopt_first);
        assertEquals(before, Robot.writes().size());

        click(a.imgFeedReadopt);
        drop(14, 100); // chocolate: no stats change, but it kills
        assertEquals(Arrays.asList(2, 6), Robot.lastWrite());
        assertBars(40, 80, 80);
        // The death waits for the robot's 0xbb.
        Robot.reply(2, 0xbb);
        assertFalse(a.currentDog.enabled);
        assertFalse(dogs().get(0).enabled);
    }

    private void start() {
        controller = Robolectric.buildActivity(FeedActivity.class).setup();
        a = controller.get();
        Robot.idle(100); // the status command follows 50 ms after resuming
    }

    /** Sets the stored dog's hunger and leaves it alone for the given minutes, then comes back. */
    private void away(int minutes, int hunger) {
        HappyDog dog = dogs().get(0);
        dog.hunger = hunger;
        // Moves the last counted time back, so start() counts the minutes away.
        dog.time -= minutes * MINUTE;
        dao().update(dog);
        start();
    }

    /**
     * c holds hunger, health, mood, their three counters, then the minutes.
     */
    private int[] advance(int[] c) {
        HappyDog dog = a.currentDog;
        dog.hunger = c[0];
        dog.health = c[1];
        dog.mood = c[2];
        dog.hungerCounter = c[3];
        dog.healthCounter = c[4];
        dog.moodCounter = c[5];
        a.advanceTime(c[6]);
        return new int[]{dog.hunger, dog.health, dog.mood};
    }

    /** Drops the food on the dog, checks the command written, and lets the robot finish eating. */
    private void feed(int index, int command) {
        drop(index, 100);
        assertEquals(Arrays.asList(2, command), Robot.lastWrite());
        Robot.reply(2, 0xbb);
    }

    /** Drags the food with the given index from its row and lets go at (x, 100). */
    private void drop(int index, int x) {
        View food = null;
        // The last child tagged with the index wins; with none, touch() fails on null.
        for (int i = 0; i < a.imgRelativeLayout.getChildCount(); i++) {
            Object tag = a.imgRelativeLayout.getChildAt(i).getTag();
            if (tag instanceof ActionItem && ((ActionItem) tag).index == index) {
                food = a.imgRelativeLayout.getChildAt(i);
            }
        }
        // Down on the food row, then a move, then up at (x, 100).
        touch(food, MotionEvent.ACTION_DOWN, 600, 650);
        touch(food, MotionEvent.ACTION_MOVE, 400, 300);
        touch(food, MotionEvent.ACTION_UP, x, 100);
    }

    private static void touch(View v, int action, int x, int y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        // The coordinates go straight to the food view; the event is recycled afterwards.
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private void assertBars(int hunger, int health, int mood) {
        assertArrayEquals(new int[]{hunger, health, mood}, new int[]{a.progressBarHunger.getProgress(),
            a.progressBarHealthy.getProgress(), a.progressBarMood.getProgress()});
    }

    private void assertToast(int id) {
        assertEquals(a.getString(id), ShadowToast.getTextOfLatestToast());
    }

    private static HappyDogDao dao() {
        return BaseApplication.getInstance().daoSession.happyDogDao;
    }

    @SuppressWarnings("unchecked")
    private static List<HappyDog> dogs() {
        return dao().loadAll();
    }

    private static void click(View view) {
        view.performClick();
        Robot.idle(10); // lets ButterKnife take the next click
    }
}
