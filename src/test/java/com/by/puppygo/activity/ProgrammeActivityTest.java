/*
 * Drives ProgrammeActivity under Robolectric at a fixed landscape size. Actions are added through
 * the chooser, saved as named groups in the activity's two DAOs, and played by answering the robot
 * through Robot.reply. Each test then reads back the pairs written. Every click is followed by a
 * short idle so that the next click is taken, and rows are read only after the list has laid out.
 * setUp marks the guide as seen before the screen is built, and tearDown destroys the screen
 * unless a test already has.
 */
package com.by.puppygo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.by.puppygo.R;
import com.by.puppygo.bean.ActionGroupName;
import com.by.puppygo.bean.ActionInfo;
import com.by.puppygo.bean.ActionInfoDao;
import com.by.puppygo.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The programme screen: editing, saved groups, step-by-step playback and the bytes it writes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class ProgrammeActivityTest {
    private ActivityController<ProgrammeActivity> controller;
    private ProgrammeActivity activity;

    @Before
    public void setUp() {
        // Stored before setup, so the screen built next already sees it.
        SpUtils.putInt(RuntimeEnvironment.getApplication(), "programme", 1); // no first-run guide
        controller = Robolectric.buildActivity(ProgrammeActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // Skipped when a test has already destroyed the screen, as writesTheCommandBytes does.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy(); // cancels the step timer
        }
    }

    @Test
    public void editsSavesLoadsAndDeletesGroups() {
        for (int p = 0; p < 3; p++) {
            // Position p in the chooser adds the action with index p + 1.
            click(row(activity.chooseRecyclerView, p)); // chooser rows: actions 1, 2, 3
        }
        click(activity.btnCancel); // undo drops the last one
        assertEquals(Arrays.asList(1, 2), indices(activity.actionAdapter.getData()));

        click(activity.btnFile);
        PopupWindow save = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText name = save.getContentView().findViewById(R.id.action_group_name);
        // Saving with an empty name is refused: a toast appears, the dialog stays open and nothing
        // is stored.
        click(save.getContentView().findViewById(R.id.sure_save));
        assertToast(R.string.fill_group_name);
        assertTrue(save.isShowing());
        assertTrue(groups().isEmpty());
        name.setText("walk");
        click(save.getContentView().findViewById(R.id.sure_save));
        assertFalse(save.isShowing());
        assertEquals(Arrays.asList("walk"), groups());
        // The group name and its actions are stored apart; saved reads the actions back by the
        // group's name.
        assertEquals(Arrays.asList(1, 2), indices(saved("walk")));

        click(activity.btnFile);
        PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) again.getContentView().findViewById(R.id.action_group_name)).setText("walk");
        click(again.getContentView().findViewById(R.id.sure_save));
        // A second save under an existing name is refused: the group still has 2 actions, not 4.
        assertToast(R.string.already_has_combination);
        assertEquals(Arrays.asList("walk"), groups());
        assertEquals(2, saved("walk").size());
        click(again.getContentView().findViewById(R.id.cancle_save));
        assertFalse(again.isShowing());

        click(activity.btnCancel);
        click(activity.btnCancel);
        // The list held 2, so the third undo meets an empty list.
        click(activity.btnCancel); // undo on an empty list does nothing
        add(3);
        // Position 3 adds index 4, so the loaded group can be told apart from what it replaces.
        assertEquals(Arrays.asList(4), indices(activity.actionAdapter.getData()));

        View row = openGroups();
        assertEquals("walk", ((TextView) row.findViewById(R.id.action_name)).getText().toString());
        // Tapping the name replaces [4] with the saved [1, 2] and closes the list.
        click(row.findViewById(R.id.action_name)); // load replaces the programme
        assertEquals(Arrays.asList(1, 2), indices(activity.actionAdapter.getData()));
        assertFalse(activity.popupWindow.isShowing());

        // The parent of the first row is the RecyclerView inside the groups popup.
        RecyclerView list = (RecyclerView) openGroups().getParent();
        // Deleting removes the name, every action stored under it and the row from the open list.
        click(row(list, 0).findViewById(R.id.action_delete));
        assertTrue(groups().isEmpty());
        assertTrue(saved("walk").isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** A group saved from a loaded one keeps its actions when the first is deleted. */
    @Test
    public void deletingAGroupLeavesTheGroupSavedFromIt() {
        // Positions 0 to 3 give actions 1 to 4.
        add(0, 1, 2, 3);
        save("morning walk");
        click(openGroup("morning walk").findViewById(R.id.action_name));
        // Loading morning walk and adding action 5 makes evening walk its four actions plus one.
        add(4);
        save("evening walk");
        assertEquals(5, saved("evening walk").size());

        // Only the actions stored under morning walk go; the five under evening walk are checked
        // below.
        click(openGroup("morning walk").findViewById(R.id.action_delete));
        assertTrue(saved("morning walk").isEmpty());
        // Closes the groups list before openGroup opens it afresh.
        activity.popupWindow.dismiss();
        click(openGroup("evening walk").findViewById(R.id.action_name));
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), indices(activity.actionAdapter.getData()));
        assertEquals(5, saved("evening walk").size());
        assertEquals(Arrays.asList("evening walk"), groups());
    }

    @Test
    public void playsStepByStepToTheStopByte() {
        add(0, 1);
        int before = Robot.writes().size();
        click(activity.btnPlay);
        // 15 is the start byte; no action is written until the robot replies.
        assertEquals(Arrays.asList(1, 15), Robot.lastWrite()); // start, no step yet
        assertTrue(activity.playing && activity.app.programmePlaying);

        // 0xDD makes the screen write the music value, 30 here since none was chosen, and then
        // action 1.
        Robot.reply(1, 0xDD); // ready: music, then the first step 30 ms later
        Robot.reply(1, 0xBB); // step done: the next one
        assertTrue(activity.actionAdapter.getItem(0).acted);
        // After the last action's 0xBB the screen writes 170 and ends playback.
        Robot.reply(1, 0xBB); // last step done: stop byte
        assertEquals(Arrays.asList(Arrays.asList(1, 15), Arrays.asList(1, 30), Arrays.asList(1, 1),
                Arrays.asList(1, 2), Arrays.asList(1, 170)), Robot.writes().subList(before, Robot.writes().size()));
        assertFalse(activity.playing || activity.app.programmePlaying);
        // The acted marks set during play are all cleared when it ends.
        for (ActionInfo action : activity.actionAdapter.getData()) {
            assertFalse(action.acted);
        }
    }

    @Test
    public void writesTheCommandBytes() {
        assertEquals(Arrays.asList(1, 241), Robot.writes().get(0)); // on resume
        click(activity.btnMusic);
        // Row 2 of the music popup; with it chosen, play writes 33 where no choice gave 30.
        View rock = row((RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.action_list), 2);
        click(rock.findViewById(R.id.action_name));
        add(13, 14); // actions 14 and 16: 15 is not offered, it is the start byte

        int before = Robot.writes().size();
        click(activity.btnPlay);
        Robot.reply(1, 0xDD);
        Robot.reply(1, 0xBB);
        // After 0xBB the second action, 16, has been written; tapping play again stops with 170.
        click(activity.btnPlay); // stops by hand
        assertEquals(Arrays.asList(Arrays.asList(1, 15), Arrays.asList(1, 33), Arrays.asList(1, 14),
                Arrays.asList(1, 16), Arrays.asList(1, 170)), Robot.writes().subList(before, Robot.writes().size()));
        assertFalse(activity.playing);

        click(activity.btnPlay);
        before = Robot.writes().size();
        // 0xCC means the robot stopped on its own, so playback ends without a 170.
        Robot.reply(1, 0xCC); // the robot stopped: no stop byte
        // The programme's replies begin with 1, so one beginning with 2 is ignored.
        Robot.reply(2, 0xBB); // not the programme's reply
        assertEquals(before, Robot.writes().size());
        assertFalse(activity.playing || activity.app.programmePlaying);

        // Destroying writes 242 and then 170.
        controller.pause().stop().destroy(); // leaving the screen
        assertEquals(Arrays.asList(Arrays.asList(1, 242), Arrays.asList(1, 170)),
                Robot.writes().subList(before, Robot.writes().size()));
    }

    @Test
    public void refusesWhatCannotBeDone() {
        int before = Robot.writes().size();
        // With an empty programme, play, save and the groups list each answer with a toast and
        // open nothing.
        click(activity.btnPlay); // nothing to play
        assertToast(R.string.add_action_first);
        assertFalse(activity.playing);
        assertEquals(before, Robot.writes().size());
        click(activity.btnFile); // nothing to save
        assertToast(R.string.add_action_first);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        click(activity.btnRecords); // nothing saved
        assertToast(R.string.not_saved_combination);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        add(0);
        click(activity.btnPlay);
        // Additions are ignored while playing, so the list keeps its one action.
        add(1); // no adding while playing
        assertEquals(1, activity.actionAdapter.getData().size());
        click(activity.btnPlay);

        // The list already holds 1, so 20 of these 21 adds succeed and the last is refused with
        // max_num; i % 15 keeps positions between 0 and 14.
        for (int i = 0; i < 21; i++) {
            add(i % 15);
        }
        assertEquals(21, activity.actionAdapter.getData().size()); // at most 21
        assertToast(R.string.max_num);
    }

    private void add(int... positions) {
        for (int p : positions) {
            // Calls the chooser's click handler directly with a null view, so no row lookup or
            // idle is needed.
            activity.onItemClick(activity.chooseAdapter, null, p);
        }
    }

    private static void click(View view) {
        view.performClick();
        Robot.idle(10); // lets ButterKnife take the next click
    }

    private static View row(RecyclerView list, int position) {
        // Lets the RecyclerView lay out first, because findViewHolderForAdapterPosition gives null
        // for a position with no bound holder.
        Robot.idle(10);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the saved groups and gives the first row. */
    private View openGroups() {
        click(activity.btnRecords);
        return row((RecyclerView) activity.popupWindow.getContentView().findViewById(R.id.action_list), 0);
    }

    private void save(String group) {
        click(activity.btnFile);
        View dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) dialog.findViewById(R.id.action_group_name)).setText(group);
        click(dialog.findViewById(R.id.sure_save));
    }

    /** Opens the saved groups and gives the row of the named one. */
    private View openGroup(String group) {
        RecyclerView list = (RecyclerView) openGroups().getParent();
        // The loop has no upper bound, so the named group must be in the list.
        for (int p = 0; ; p++) {
            View row = row(list, p);
            if (((TextView) row.findViewById(R.id.action_name)).getText().toString().equals(group)) {
                return row;
            }
        }
    }

    private List<String> groups() {
        List<String> names = new ArrayList<>();
        // Reads every stored group name in query order.
        for (Object group : activity.actionGroupNameDao.queryBuilder().list()) {
            names.add(((ActionGroupName) group).name);
        }
        return names;
    }

    private List<ActionInfo> saved(String group) {
        // Actions belong to a group through their ACTION_GROUP_NAME column, so this gives every
        // action saved under the name.
        return activity.actionInfoDao.queryBuilder().where(ActionInfoDao.Properties.ACTION_GROUP_NAME.eq(group)).list();
    }

    private static List<Integer> indices(List<ActionInfo> actions) {
        List<Integer> indices = new ArrayList<>();
        for (ActionInfo action : actions) {
            indices.add(action.index);
        }
        return indices;
    }

    private void assertToast(int id) {
        assertEquals(activity.getString(id), ShadowToast.getTextOfLatestToast());
    }
}
