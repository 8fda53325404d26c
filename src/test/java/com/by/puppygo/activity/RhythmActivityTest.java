/*
 * Robolectric tests of RhythmActivity: picking a song, picking an instrument in the popup the song
 * opens, starting and stopping the show, and playing one note per robot reply. Each step is
 * checked through the byte commands Robot records, all starting with 4. A song pick writes 4, the
 * instrument number and the song's first note; show writes 4, 8 plus the instrument index, and the
 * song code. Only replies whose first byte is 4 drive playback. Stopping the screen writes 4,25
 * and ends playing.
 */
package com.by.puppygo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.by.puppygo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rhythm game: song and instrument picks, show/stop, a note per robot reply, the bytes it writes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class RhythmActivityTest {

    @Test
    public void playsTheSongNoteByNoteUntilTheRobotEndsIt() {
        ActivityController<RhythmActivity> controller = Robolectric.buildActivity(RhythmActivity.class).setup();
        RhythmActivity activity = controller.get();
        // Creation writes 4,23.
        assertEquals(Arrays.asList(4, 23), Robot.lastWrite());
        controller.pause().resume(); // a dialog over it
        assertEquals(1, Robot.receivers());
        click(activity.btnGame1);
        // Song button 1 writes instrument 1 and its first note, 8, and opens the popup.
        assertEquals(Arrays.asList(4, 1, 8), Robot.lastWrite());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());

        click(popup.getContentView().findViewById(R.id.btn_tone_2)); // music box
        // The tone press writes 4,0x10 just before replaying the first note with instrument 2.
        assertEquals(Arrays.asList(4, 2, 8), Robot.lastWrite());
        assertEquals(Arrays.asList(4, 0x10), Robot.writes().get(Robot.writes().size() - 2));
        Button show = popup.getContentView().findViewById(R.id.btn_show);
        click(show);
        assertTrue(activity.isSending);
        // Show with the second instrument writes 8+1 = 9, then song code 0.
        assertEquals(Arrays.asList(4, 9, 0), Robot.lastWrite()); // instrument 9, song 0

        List<Integer> notes = activity.notes;
        // Example with n notes: reply i sets noteIndex to i mod n and writes that note, so the
        // n-th reply plays note 0 again.
        for (int i = 1; i <= notes.size(); i++) { // the last reply wraps to the first note
            Robot.reply(4, 0xbb);
            assertEquals(i % notes.size(), activity.noteIndex);
            assertEquals(Arrays.asList(4, 2, notes.get(i % notes.size())), Robot.lastWrite());
        }
        int written = Robot.writes().size();
        // 0xcc stops sending and writes nothing.
        Robot.reply(4, 0xcc);
        assertFalse(activity.isSending);
        assertEquals(written, Robot.writes().size());
        Robot.reply(5, 0xbb); // another screen's reply plays no note
        assertEquals(written, Robot.writes().size());

        // Show twice toggles sending on and then off, and turning it off writes 4,22.
        click(show);
        click(show);
        assertFalse(activity.isSending);
        assertEquals(Arrays.asList(4, 22), Robot.lastWrite());
        click(popup.getContentView().findViewById(R.id.btn_return));
        assertFalse(popup.isShowing());
        controller.pause().stop();
        assertEquals(Arrays.asList(4, 25), Robot.lastWrite());
        // After stopping, a 0xbb reply writes no note.
        Robot.reply(4, 0xbb);
        assertEquals(Arrays.asList(4, 25), Robot.lastWrite());
    }

    @Test
    public void songsAndInstrumentsBuildTheirBytes() {
        RhythmActivity activity = Robolectric.buildActivity(RhythmActivity.class).setup().get();
        String[] music = activity.getResources().getStringArray(R.array.game_music);
        Button[] songs = {activity.btnGame1, activity.btnGame2, activity.btnGame3, activity.btnGame4,
                activity.btnGame5, activity.btnGame6, activity.btnGame7, activity.btnGame8, activity.btnGame9,
                activity.btnGame10};
        // Example: button 2 uses entry 6, so its notes come from game_music[6] and show writes
        // 4,8,6 with the first instrument.
        int[] entry = {0, 6, 1, 8, 2, 9, 3, 7, 4, 5}; // game_music entry and song code of each button
        for (int b = 0; b < songs.length; b++) {
            click(songs[b]);
            List<Integer> notes = new ArrayList<>();
            // Each entry is a comma-separated list of note numbers.
            for (String n : music[entry[b]].split(",")) {
                notes.add(Integer.valueOf(n));
            }
            assertEquals(notes, activity.notes);
            assertEquals(Arrays.asList(4, 1, notes.get(0)), Robot.lastWrite());
            click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.btn_show));
            assertEquals(Arrays.asList(4, 8, entry[b]), Robot.lastWrite());
        }

        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int[] tones = {R.id.btn_tone_1, R.id.btn_tone_2, R.id.btn_tone_3, R.id.btn_tone_4, R.id.btn_tone_5};
        for (int t = 0; t < tones.length; t++) {
            click(popup.findViewById(tones[t]));
            List<List<Integer>> writes = Robot.writes();
            // Example: tone 3 (t = 2) writes 4,0x11, then 4,3 and the first note; show then writes
            // 4,10,5.
            assertEquals(Arrays.asList(4, 0x0f + t), writes.get(writes.size() - 2));
            assertEquals(Arrays.asList(4, t + 1, activity.notes.get(0)), writes.get(writes.size() - 1));
            click(popup.findViewById(R.id.btn_show));
            assertEquals(Arrays.asList(4, 8 + t, 5), Robot.lastWrite()); // song 10's code is 5
        }
        // The last tone left instrument 5, so song 1 writes 4,5 and its first note, 8.
        click(activity.btnGame1); // the chosen instrument stays for the next song
        assertEquals(Arrays.asList(4, 5, 8), Robot.lastWrite());
    }

    /** Clicks and lets ButterKnife's debounce and the 20 ms note post run. */
    private static void click(View view) {
        view.performClick();
        Robot.idle(30);
    }
}
