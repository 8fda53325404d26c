/*
 * Builds a sequence of actions from a horizontal palette into a seven-column grid where they can
 * be reordered by drag, saves and reloads named sequences through the DAOs of the application's
 * daoSession, and plays them by broadcasting two-byte write commands with the
 * "com.by.ble.action.write" action. Playback state is shared across onClick, sendAction,
 * stopProgramme and the lifecycle methods through playing, currentPosition, the
 * actionTimer/actionTimerTask pair and app.programmePlaying. One popupWindow field holds whichever
 * popup is open (save, records, music or a guide bubble), and dispatchTouchEvent advances the
 * first-use guide through hintStep while it is set. onResume registers the read receiver and
 * onPause unregisters it, so the two calls must stay paired.
 */
package com.by.puppygo.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.puppygo.R;
import com.by.puppygo.adapter.ActionAdapter;
import com.by.puppygo.adapter.ActionGroupAdapter;
import com.by.puppygo.adapter.ChooseActionAdapter;
import com.by.puppygo.adapter.ProgrameMusicAdapter;
import com.by.puppygo.bean.ActionGroupName;
import com.by.puppygo.bean.ActionGroupNameDao;
import com.by.puppygo.bean.ActionInfo;
import com.by.puppygo.bean.ActionInfoDao;
import com.by.puppygo.bean.IndexedName;
import com.by.puppygo.util.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 编程界面
 */

public class ProgrammeActivity extends AppCompatActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.img_return_game)
    ImageView imgReturnGame;
    @BindView(R.id.action_recycler_view)
    RecyclerView actionRecyclerView;
    @BindView(R.id.choose_recycler_view)
    RecyclerView chooseRecyclerView;
    @BindView(R.id.programming_btn_file)
    ImageView btnFile;
    @BindView(R.id.programming_btn_cancel)
    ImageView btnCancel;
    @BindView(R.id.programming_btn_records)
    ImageView btnRecords;
    @BindView(R.id.programming_btn_music)
    ImageView btnMusic;
    @BindView(R.id.programming_btn_play)
    ImageView btnPlay;
    @BindView(R.id.programming_relative_bg)
    RelativeLayout programmingRelativeBg;
    /**
     * Spinning indicator; it is made visible and animated only while a programme is playing, and
     * hidden again on stop.
     */
    @BindView(R.id.programming_btn_roll)
    ImageView programmingBtnRoll;
    /**
     * Created anew in each onResume and unregistered in onPause.
     */
    private BroadcastReceiver bleReadReceiver;
    /**
     * Set when the "max number" toast is shown so that repeated taps on a full grid do not stack
     * further toasts.
     */
    boolean maxNoticeShown;
    private Intent intent;
    /**
     * Scratch buffer for lifecycle and play-button commands; each use assigns a fresh two-byte
     * array whose first byte is 0x01.
     */
    private byte[] commandBytes;
    private Integer stopCommand;
    /**
     * 停止时是否跳过发送停止命令
     */
    boolean skipStopCommand;

    /**
     * Ids offered in the palette, filled once by initData.
     */
    private List<Integer> chooseActionIds;

    ChooseActionAdapter chooseAdapter;

    private Animation rollAnimation;
    /**
     * 编程所用到的动作信息
     */
    private List<ActionInfo> actionList;
    /**
     * Shared by every popup this screen opens; showing a guide bubble dismisses whatever this
     * currently holds, and dispatchTouchEvent treats a non-null value as "a guide bubble is up".
     */
    PopupWindow popupWindow;
    /**
     * Highlight image for the current guide step; it is made visible when its bubble opens and set
     * to GONE on the next touch.
     */
    private View hintView;
    /**
     * 提示引导的步骤，0表示还没开始
     */
    private int hintStep;
    /**
     * True from the start of the guide until the last bubble is dismissed; dispatchTouchEvent only
     * intercepts touches while this is set.
     */
    private boolean hintActive;
    /**
     * Defaults to 30 and is replaced from the music popup with one of the listed indices 30, 31,
     * 33 or 35.
     */
    byte musicIndex = 30;

    ActionAdapter actionAdapter;
    GridLayoutManager actionLayoutManager;
    ItemTouchHelper dragHelper;

    /**
     * 已保存的动作组的数据适配器
     */
    private ActionGroupAdapter groupAdapter;
    /**
     * 已保存的动作组名称
     */
    private ArrayList<String> groupNames;
    private List<IndexedName> musicList;
    /**
     * 正在正放中
     */
    boolean playing;

    //当前的数据库操作
    ActionGroupNameDao actionGroupNameDao;
    ActionInfoDao actionInfoDao;
    /**
     * Holds the last action appended from the palette.
     */
    private ActionInfo newAction;

    //是否正在连续发送动作命令
    boolean actionSending;
    /**
     * actionTimer and actionTimerTask are always cancelled and nulled together, so the code relies
     * on both being set or both being null.
     */
    Timer actionTimer;
    /**
     * Index into actionAdapter's data of the action sendAction sends next; play and stop both
     * reset it to 0.
     */
    int currentPosition;
    TimerTask actionTimerTask;
    /**
     * Grid cell currently pulsing; kept so its animation can be cleared on stop.
     */
    View currentActionView;

    BaseApplication app;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_programme);
        // Binding must happen before any @BindView field is touched below or in onResume.
        ButterKnife.bind(this);

        actionList = new ArrayList<ActionInfo>();
        chooseActionIds = new ArrayList<Integer>();
        musicList = new ArrayList<IndexedName>();
        app = BaseApplication.getInstance();

        // Runs before the adapters are built because chooseAdapter is constructed over
        // chooseActionIds, which initData fills.
        initData();
        // Seven cells per row; sendAction's scroll arithmetic works from this grid's first and
        // last visible positions.
        actionLayoutManager = new GridLayoutManager(this, 7);
        actionRecyclerView.setLayoutManager(actionLayoutManager);
        actionAdapter = new ActionAdapter(actionList);
        actionRecyclerView.setAdapter(actionAdapter);

        // Drag is limited to the item_action_img handle in each cell; playback turns it off and
        // stop turns it back on.
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(actionAdapter);
        dragHelper = new ItemTouchHelper(callback);
        dragHelper.attachToRecyclerView(actionRecyclerView);
        //开启拖动
        actionAdapter.enableDragItem(dragHelper, R.id.item_action_img, true);

        // Only the palette adapter routes plain item clicks to onItemClick; the records and music
        // adapters use onItemChildClick instead.
        chooseRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        chooseAdapter = new ChooseActionAdapter(chooseActionIds);
        chooseRecyclerView.setAdapter(chooseAdapter);
        chooseAdapter.setOnItemClickListener(this);
    }

    private void initData() {
        // Yields fourteen... ids: 1 to 16 with 15 skipped, so the palette holds fifteen entries.
        for (int i = 1; i < 17; i++) {
            if (i!=15)
            chooseActionIds.add(i);
        }
        // Both DAOs come from the same application-wide daoSession that the save, records and
        // delete paths use.
        actionGroupNameDao = BaseApplication.getInstance().daoSession.actionGroupNameDao;
        actionInfoDao = BaseApplication.getInstance().daoSession.actionInfoDao;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered on every resume to pair with the unregister in onPause; it listens only for
        // "com.by.ble.action.read.success".
        bleReadReceiver = new ProgrammeReadReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.by.ble.action.read.success");
        registerReceiver(bleReadReceiver, intentFilter);

        // Every resume broadcasts the command 0x01, 241 to the write action; onStop sends 0x01,
        // 242.
        commandBytes = new byte[2];
        commandBytes[0] = 0x01;
        commandBytes[1] = (byte) 241;
        intent = new Intent("com.by.ble.action.write");
        intent.putExtra("text", commandBytes);
        sendBroadcast(intent);


        // A stored "programme" value of 0 (the default) counts as first use; the cast expects the
        // preference to hold an Integer.
        boolean firstUse = (Integer) SpUtils.get(getApplicationContext(), "programme", 0) == 0;
        // 首次使用编程页面
        if (firstUse) {
            hintStep = 0;
            hintActive = true;
            programmingRelativeBg.setVisibility(View.VISIBLE);
            // The guide task is posted 500 ms later on btnPlay's queue, after the dimmed
            // background has been shown.
            btnPlay.postDelayed(new ProgrammeStartHintTask(this), 500);
        }
    }

    /**
     * 停止正在播放的动作，复位字段，去掉动画
     */
    final void stopProgramme() {

        // Runs from onStop as well as from other callers, so every step checks for null or resets
        // state unconditionally.
        btnPlay.setKeepScreenOn(false);

        //取消动作定时器
        if (actionTimer != null) {
            actionTimer.cancel();
            actionTimer = null;
            // The task is cancelled besides the timer so a run already queued cannot fire once
            // more.
            actionTimerTask.cancel();
            actionTimerTask = null;
        }
        //复位正在播放的元素动画
        if (actionAdapter != null) {
            actionAdapter.notifyDataSetChanged();
            // Drag was disabled when playback started; stopping restores it on the same image
            // handle.
            actionAdapter.enableDragItem(dragHelper, R.id.item_action_img, true);
            if (actionAdapter.getData().size() > 0) {
                // Clears the acted mark that sendAction sets on each action it sends, then redraws
                // the grid.
                for (ActionInfo action : actionAdapter.getData()) {
                    action.acted = false;
                }
                actionAdapter.notifyDataSetChanged();
            }
        }
        if (currentActionView != null)
            currentActionView.clearAnimation();

        //复位播放按钮为暂停
        btnPlay.setImageResource(R.drawable.btn_programe_play);
        //隐藏正在运行的动画
        programmingBtnRoll.setVisibility(View.INVISIBLE);
        //取消旋转动画
        playing = false;
        programmingBtnRoll.clearAnimation();
        //编程其他控件解禁
        btnCancel.setImageResource(R.drawable.btn_programe_delete);
        btnFile.setImageResource(R.drawable.btn_programe_save);
        btnRecords.setImageResource(R.drawable.btn_programe_record);
        btnMusic.setImageResource(R.drawable.btn_programe_music);
        btnCancel.setClickable(true);
        btnFile.setClickable(true);
        btnRecords.setClickable(true);
        btnMusic.setClickable(true);
        // The guide button is disabled during playback alongside the other tool buttons.
        programmingBtnHint.setClickable(true);

        app.programmePlaying = false;
        // Redraws the palette after app.programmePlaying changes; onItemClick also reads that flag
        // to block adding while playing.
        chooseAdapter.notifyDataSetChanged();

        //发送停止命令
        byte[] stopBytes = new byte[2];
        stopBytes[0] = 0x01;
        // 170 is the same byte the play button's stop branch sends.
        stopCommand = 170;
        stopBytes[1] = (byte) stopCommand.intValue();
        Intent intent = new Intent("com.by.ble.action.write");
        intent.putExtra("text", stopBytes);
        // skipStopCommand suppresses this single broadcast and is then cleared, so it affects only
        // the next call.
        if (!skipStopCommand)
            sendBroadcast(intent);
        skipStopCommand = false;
    }

    /**
     * 发送当前位置的动作命令，并按动作时长定时
     */
    final void sendAction() {
        // Clears the flag before sending so a new send can be requested again.
        actionSending = false;
        // Position 0 skips the redraw, because the play path has just redrawn the grid when it
        // reset the acted marks.
        if (currentPosition != 0) {
            actionAdapter.notifyDataSetChanged();
        }
        //把当前动作滚动到可见位置
        GridLayoutManager manager = actionLayoutManager;
        RecyclerView recyclerView = actionRecyclerView;
        int position = currentPosition;
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        // If the target row is on screen its child's top is scrolled to the top edge; for example,
        // first visible 7 and position 10 use child index 3. Position equal to the first visible
        // one, or off screen, falls back to scrollToPosition.
        if (position > firstItem && position <= lastItem) {
            recyclerView.scrollBy(0, recyclerView.getChildAt(position - firstItem).getTop());
        } else {
            recyclerView.scrollToPosition(position);
        }
        // May return null when the cell is not laid out yet, so the pulse animation is skipped in
        // that case.
        currentActionView = actionLayoutManager.findViewByPosition(currentPosition);
        // Pulses the cell between full and 90% size about its centre, restarting every 300 ms
        // until cleared.
        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(false);
        animation.setDuration(300);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        if (currentActionView != null)
            currentActionView.startAnimation(animation);
        // Any exception in the lookup, parsing or scheduling below is caught and printed, so a
        // failed send leaves the timer state as far as it had got.
        try {
            if (actionAdapter.getItemCount() > 0) {
                byte[] actionBytes = new byte[2];
                actionBytes[0] = 0x01;
                ActionInfo action = actionAdapter.getItem(currentPosition);
                if (action != null) {
                    int index = action.index;
                    action.acted = true;
                    // Indices below 10 are zero-padded and parsed as base 16, which gives the same
                    // number, e.g. 7 becomes "07" and then 7; larger indices are cast straight to
                    // a byte.
                    if (index < 10) {
                        actionBytes[1] = (byte) Integer.parseInt(String.format("%02d", index), 16);
                    } else {
                        actionBytes[1] = (byte) index;
                    }
                    Intent intent = new Intent("com.by.ble.action.write");
                    intent.putExtra("text", actionBytes);
                    // The write is posted 30 ms later on the grid's queue rather than broadcast at
                    // once.
                    actionRecyclerView.postDelayed(new ProgrammeBroadcastTask(this, intent), 30);
                    // Cancels any timer from the previous action so only one schedule is ever
                    // live.
                    if (actionTimer != null) {
                        actionTimer.cancel();
                        actionTimer = null;
                        actionTimerTask.cancel();
                        actionTimerTask = null;
                    }
                    actionTimer = new Timer();
                    actionTimerTask = new ProgrammeTimerTask(this);
                    //不同动作的持续时间
                    long duration;
                    // The wait before the timer task first runs depends on the action index: 3
                    // waits 25000 ms, 5, 6, 16 and 19 wait 8000, 7 waits 12000, 8 and 9 wait 9000,
                    // and all others 6000.
                    switch (index) {
                        case 3:
                            Log.d("haha", "sendAction: " + index);
                            duration = 25000;
                            break;
                        case 5:
                        case 6:
                        case 16:
                        case 19:
                            duration = 8000;
                            break;
                        case 7:
                            duration = 12000;
                            break;
                        case 8:
                        case 9:
                            duration = 9000;
                            break;
                        default:
                            Log.d("haha", "sendAction: 6000");
                            duration = 6000;
                            break;
                    }
                    // The task first runs after the chosen duration and then repeats every 2000 ms
                    // until the timer is cancelled.
                    actionTimer.schedule(actionTimerTask, duration, 2000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only unregisters when onResume has created a receiver.
        if (bleReadReceiver != null)
            unregisterReceiver(bleReadReceiver);
    }

    @Override
    protected void onStop() {
        // Sends 0x01, 242 before stopProgramme, which then adds the stop byte 170 unless
        // skipStopCommand is set.
        btnPlay.setKeepScreenOn(false);
        playing = false;

        app.programmePlaying = false;
        commandBytes = new byte[2];
        commandBytes[0] = 0x01;
        commandBytes[1] = (byte) 242;
        intent = new Intent("com.by.ble.action.write");
        intent.putExtra("text", commandBytes);
        sendBroadcast(intent);

        stopProgramme();
        super.onStop();
    }

    /**
     * One handler for every tool button and the guide background; the guide background id is
     * listed but has no case below, so its clicks do nothing.
     */
    @OnClick({R.id.img_return_game, R.id.programming_btn_roll, R.id.programming_btn_cancel, R.id.programming_btn_play, R.id.programming_btn_music, R.id.programming_btn_file, R.id.programming_btn_hint, R.id.programming_btn_records, R.id.programming_relative_bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return_game:
                finish();
                break;
            case R.id.programming_btn_file:
                //弹出动作编程组名输入窗口
                if (actionAdapter.getData().size() > 0) {
                    int width = getWindowManager().getDefaultDisplay().getWidth();
                    View popupView = getLayoutInflater().inflate(R.layout.programe_action_list_popup, null);
                    // Full-screen and focusable so the EditText can take keyboard input.
                    popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                    popupWindow.setFocusable(true);
                    popupWindow.setTouchable(true);
                    popupWindow.setOutsideTouchable(true);
                    final EditText groupName = popupView.findViewById(R.id.action_group_name);
                    View cancle = popupView.findViewById(R.id.cancle_save);
                    View sure = popupView.findViewById(R.id.sure_save);
                    cancle.setOnClickListener(new ProgrammeDialogCancelListener(this));
                    //点击保存
                    sure.setOnClickListener(new ActionGroupSaveListener(this, groupName));
                    popupWindow.showAtLocation(btnRecords, Gravity.CENTER, width, 0);
                } else {
                    Toast.makeText(this, R.string.add_action_first, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.programming_btn_cancel:
                // Removes only the last action in the grid; nothing happens on an empty grid.
                if (actionAdapter.getItemCount() > 0)
                    actionAdapter.remove(actionAdapter.getItemCount() - 1);
                break;
            case R.id.programming_btn_records:
                // Loads every saved group name; with none saved, a toast is shown instead of the
                // popup.
                List<ActionGroupName> list = actionGroupNameDao.queryBuilder().build().list();
                if (list.size() > 0) {
                    WindowManager wm = this.getWindowManager();
                    int width = wm.getDefaultDisplay().getWidth();
                    int height = wm.getDefaultDisplay().getHeight();
                    View popupView = getLayoutInflater().inflate(R.layout.action_group_popup, null);
                    popupWindow = new PopupWindow(popupView, width, height, true);
                    popupWindow.setTouchable(true);
                    popupWindow.setOutsideTouchable(true);
                    RecyclerView recyclerView = popupView.findViewById(R.id.action_list);
                    ImageView imgReturn = popupView.findViewById(R.id.action_return);
                    imgReturn.setOnClickListener(new ProgrammeDialogCloseListener(this));
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    // A fresh list and adapter are built on each open, so deletions made in a
                    // previous popup are reflected.
                    groupNames = new ArrayList<String>();
                    groupAdapter = new ActionGroupAdapter(groupNames);
                    recyclerView.setAdapter(groupAdapter);
                    for (ActionGroupName actionGroupName : list) {
                        String name = actionGroupName.name;
                        groupAdapter.addData(name);
                    }
                    // Taps on a row's child views reach onItemChildClick through the
                    // ActionGroupAdapter branch.
                    groupAdapter.setOnItemChildClickListener(this);
                    groupAdapter.notifyDataSetChanged();
                    popupWindow.showAtLocation(btnRecords, Gravity.CENTER, width, 0);
                } else {
                    Toast.makeText(this, R.string.not_saved_combination, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.programming_btn_music:
                // Rebuilt on every open; the four entries pair a fixed index with a localized
                // title.
                musicList = new ArrayList<IndexedName>();
                WindowManager wm = this.getWindowManager();
                int width = wm.getDefaultDisplay().getWidth();
                int height = wm.getDefaultDisplay().getHeight();
                View popupView = getLayoutInflater().inflate(R.layout.action_music_popup, null);
                popupWindow = new PopupWindow(popupView, width, height, true);
                popupWindow.setFocusable(true);
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(true);
                RecyclerView recyclerView = popupView.findViewById(R.id.action_list);
                ImageView imgReturn = popupView.findViewById(R.id.action_return);
                imgReturn.setOnClickListener(new ProgrammeDialogDismissListener(this));
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                ProgrameMusicAdapter musicAdapter = new ProgrameMusicAdapter(musicList);
                recyclerView.setAdapter(musicAdapter);
                musicAdapter.addData(new IndexedName(30, getString(R.string.silly_song)));
                musicAdapter.addData(new IndexedName(31, getString(R.string.dance_song)));
                musicAdapter.addData(new IndexedName(33, getString(R.string.rock_song)));
                musicAdapter.addData(new IndexedName(35, getString(R.string.mute)));
                // Selecting a row is handled in onItemChildClick's ProgrameMusicAdapter branch,
                // which stores the index in musicIndex.
                musicAdapter.setOnItemChildClickListener(this);
                musicAdapter.notifyDataSetChanged();
                popupWindow.showAtLocation(btnRecords, Gravity.CENTER, width, 0);
                break;
            // The roll indicator and the play button share one toggle, so tapping either starts or
            // stops playback.
            case R.id.programming_btn_roll:
            case R.id.programming_btn_play:
                if (actionAdapter.getData().size() > 0) {
                    // Any running timer is cancelled before either branch, and currentPosition
                    // goes back to the first action.
                    if (actionTimer != null) {
                        actionTimer.cancel();
                        actionTimer = null;
                        actionTimerTask.cancel();
                        actionTimerTask = null;
                    }
                    currentPosition = 0;
                    // Stop branch: repeats the UI reset of stopProgramme and always broadcasts
                    // 170, without consulting skipStopCommand.
                    if (playing) {
                        if (currentActionView != null)
                            currentActionView.clearAnimation();
                        btnPlay.setKeepScreenOn(false);
                        actionAdapter.enableDragItem(dragHelper, R.id.item_action_img, true);
                        for (ActionInfo action : actionAdapter.getData()) {
                            action.acted = false;
                        }
                        actionAdapter.notifyDataSetChanged();

                        commandBytes = new byte[2];
                        commandBytes[0] = 0x01;
                        commandBytes[1] = (byte) 170;
                        intent = new Intent("com.by.ble.action.write");
                        intent.putExtra("text", commandBytes);
                        sendBroadcast(intent);
                        btnPlay.setImageResource(R.drawable.btn_programe_play);

                        programmingBtnRoll.setVisibility(View.INVISIBLE);
                        playing = false;
                        programmingBtnRoll.clearAnimation();
                        btnCancel.setImageResource(R.drawable.btn_programe_delete);
                        btnFile.setImageResource(R.drawable.btn_programe_save);
                        btnRecords.setImageResource(R.drawable.btn_programe_record);
                        btnMusic.setImageResource(R.drawable.btn_programe_music);
                        btnCancel.setClickable(true);
                        btnFile.setClickable(true);
                        btnRecords.setClickable(true);
                        btnMusic.setClickable(true);
                        programmingBtnHint.setClickable(true);

                        app.programmePlaying = false;
                        chooseAdapter.notifyDataSetChanged();
                    } else {
                        // Start branch: drag is disabled so the order cannot change mid-run, and
                        // the screen stays on until stop.
                        actionAdapter.disableDragItem();
                        btnPlay.setKeepScreenOn(true);

                        commandBytes = new byte[2];
                        commandBytes[0] = 0x01;
                        // Broadcasts 0x01, 15 when playback starts.
                        commandBytes[1] = 15;
                        Intent intent = new Intent("com.by.ble.action.write");
                        intent.putExtra("text", commandBytes);
                        sendBroadcast(intent);
                        btnPlay.setImageResource(R.mipmap.programming_btn_stop);
                        playing = true;

                        programmingBtnRoll.setVisibility(View.VISIBLE);
                        rollAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_round_rotate);
                        programmingBtnRoll.startAnimation(rollAnimation);
                        //编程其他控件禁用
                        btnCancel.setImageResource(R.mipmap.programming_btn_cancel_dark);
                        btnFile.setImageResource(R.mipmap.programming_btn_storage_dark);
                        btnRecords.setImageResource(R.mipmap.programming_btn_record_dark);
                        btnMusic.setImageResource(R.mipmap.programming_btn_music_dark);
                        btnCancel.setClickable(false);
                        btnFile.setClickable(false);
                        btnRecords.setClickable(false);
                        btnMusic.setClickable(false);
                        programmingBtnHint.setClickable(false);

                        // While this flag is true, onItemClick ignores palette taps, so no actions
                        // can be added during playback.
                        app.programmePlaying = true;
                        chooseAdapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(this, R.string.add_action_first, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.programming_btn_hint:
                // Restarts the guide from step 0 with the play-button bubble; later steps advance
                // on touch in dispatchTouchEvent.
                hintStep = 0;
                hintActive = true;
                programmingRelativeBg.setVisibility(View.VISIBLE);
                showLeftHint(btnPlay, btnPlayHint, getString(R.string.click_start_show));
                break;
        }
    }

    @BindView(R.id.programming_btn_musicy_hint)
    ImageView btnMusicyHint;
    @BindView(R.id.programming_btn_recordsy_hint)
    ImageView btnRecordsyHint;
    @BindView(R.id.programming_btn_file_hint)
    ImageView btnFileHint;

    /**
     * 在控件右上方弹出提示
     */
    final void showLeftHint(View parent, View contentView, String hint) {
        // Dismisses any popup held in the shared field first, so only one bubble or dialog is
        // shown at a time.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        hintView = contentView;
        hintView.setVisibility(View.VISIBLE);
        float scale = getResources().getDisplayMetrics().density;
        // The bubble is 195 by 75 density-independent units; at density 2.0 that is 390 by 150
        // pixels.
        int width = (int) (65 * 3 * scale);
        int height = (int) (75 * scale);
        View view = getLayoutInflater().inflate(R.layout.programming_hint_popup, null);
        TextView hintText = view.findViewById(R.id.txt_pop_hint);
        hintText.setText(hint);
        popupWindow = new PopupWindow(view, width, height, true);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow
                .setOutsideTouchable(true);

        int location[] = new int[2];
        parent.getLocationOnScreen(location);
        // Placed against the right edge of the anchor and raised by a third of the bubble height,
        // e.g. 50 pixels at density 2.0.
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0] + parent.getWidth(),
                location[1] - popupWindow.getHeight() / 3);

    }


    @BindView(R.id.programming_btn_hint)
    ImageView programmingBtnHint;
    @BindView(R.id.programming_btn_play_hint)
    ImageView btnPlayHint;
    @BindView(R.id.programming_btn_cancely_hint)
    ImageView btnCancelyHint;

    /**
     * 在控件左上方弹出提示
     */
    private void showRightHint(View parent, View contentView, String hint) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        hintView = contentView;
        hintView.setVisibility(View.VISIBLE);
        float scale = getResources().getDisplayMetrics().density;
        int width = (int) (65 * 3 * scale);
        int height = (int) (75 * scale);
        WindowManager wm = this.getWindowManager();
        int widthS = wm.getDefaultDisplay().getWidth();
        int heightS = wm.getDefaultDisplay().getHeight();
        View view = getLayoutInflater().inflate(R.layout.programming_right_hint_popup, null);
        TextView hintText = view.findViewById(R.id.txt_pop_hint);
        hintText.setText(hint);
        popupWindow = new PopupWindow(view, width, height, true);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow
                .setOutsideTouchable(true);

        int location[] = new int[2];
        parent.getLocationOnScreen(location);
        // The bubble's left edge sits three anchor-widths to the left of the anchor, level with
        // the left hint's vertical offset.
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0] - parent.getWidth() * 3,
                location[1] - popupWindow.getHeight() / 3);
    }

    @BindView(R.id.programming_btn_food_hint)
    ImageView programmingBtnFoodHint;

    /*引导流程的点击事件*/
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined; all other actions go straight to super.
        switch (ev.getAction()) {
            //当按下屏幕并且有提示啊框未消失时，点击屏幕即可关掉当前提示框，然后翻出下一个提示框
            case MotionEvent.ACTION_DOWN:
                // A touch counts as "next step" only while a popup is open and the guide is
                // active; hintView is assumed set by the earlier bubble.
                if (popupWindow != null && hintActive) {
                    hintStep++;
                    hintView.setVisibility(View.GONE);
                    // Steps run in order: 1 delete, 2 save, 3 records, 4 music, 5 palette; any
                    // later step ends the guide.
                    switch (hintStep) {
                        case 1:
                            showLeftHint(btnCancel, btnCancelyHint, getString(R.string.delete_action));
                            break;
                        case 2:
                            showLeftHint(btnFile, btnFileHint, getString(R.string.save_action));
                            break;
                        case 3:
                            showRightHint(btnRecords, btnRecordsyHint, getString(R.string.show_saved));
                            break;
                        case 4:
                            showRightHint(btnMusic, btnMusicyHint, getString(R.string.choose_music));
                            break;
                        // Step 5 builds its bubble inline because it is anchored to the palette
                        // and uses its own layout.
                        case 5:
                            RecyclerView recyclerView = chooseRecyclerView;
                            ImageView hintBtn = programmingBtnFoodHint;
                            String hint = getString(R.string.choose_action);
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                                popupWindow = null;
                            }
                            hintView = hintBtn;
                            hintView.setVisibility(View.VISIBLE);
                            float scale = getResources().getDisplayMetrics().density;
                            int width = (int) (65 * 3 * scale);
                            int height = (int) (75 * scale);
                            View view = getLayoutInflater().inflate(R.layout.programming_food_hint_popup, null);
                            TextView hintText = view.findViewById(R.id.txt_pop_hint);
                            hintText.setText(hint);
                            popupWindow = new PopupWindow(view, width, height, true);
                            popupWindow.setFocusable(false);
                            popupWindow.setBackgroundDrawable(new BitmapDrawable());
                            popupWindow
                                    .setOutsideTouchable(true);

                            int location[] = new int[2];
                            recyclerView.getLocationOnScreen(location);
                            // Shifted right by one bubble width and lifted a full bubble height
                            // above the palette.
                            popupWindow.showAtLocation(recyclerView, Gravity.NO_GRAVITY, location[0] + popupWindow.getWidth(),
                                    location[1] - popupWindow.getHeight());
                            break;
                        default:
                            // Ending the guide hides the dimmed background and clears hintActive,
                            // so later touches pass through normally.
                            programmingRelativeBg.setVisibility(View.GONE);
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                                popupWindow = null;
                                hintActive = false;
                            }
                            break;
                    }
                    // During steps 1 to 5 the touch is not passed to super, so it only advances
                    // the guide; the touch that reaches step 6 is dispatched as usual.
                    return (hintStep == 6 && super.dispatchTouchEvent(ev));
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /*可选步骤的单机*/
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Palette taps are ignored while app.programmePlaying is true.
        if (!app.programmePlaying) {
            if (actionAdapter != null) {
                //动作添加
                if (actionAdapter.getData().size() < 21) {
                    // The first argument is the current uptime in milliseconds and the third is
                    // the tapped palette id.
                    newAction = new ActionInfo(SystemClock.uptimeMillis(), "1", (Integer) adapter.getData().get(position), false, "1");
                    actionAdapter.addData(newAction);
                    actionRecyclerView.scrollToPosition(actionAdapter.getItemCount() - 1);
                } else {
                    if (!maxNoticeShown) {
                        maxNoticeShown=true;
                        Toast.makeText(this, R.string.max_num, Toast.LENGTH_SHORT).show();
                        // maxNoticeShown stays true for at least 2500 ms, until the posted
                        // MaxNoticeResetRunnable runs.
                        btnPlay.postDelayed(new MaxNoticeResetRunnable(this), 2500);
                    }
                }
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both popups send child clicks here, so the adapter type decides which popup the tap came
        // from.
        if(adapter instanceof ActionGroupAdapter){
            // Looks up the group's name, which is the key for both name rows and action rows.
            String item = groupAdapter.getItem(position);
            switch (view.getId()) {
                //删除
                case R.id.action_delete:
                    // Deletes every name row that matches, so duplicate names are removed
                    // together, and drops the list row only when something was found.
                    List<ActionGroupName> list = actionGroupNameDao.queryBuilder()
                            .where(ActionGroupNameDao.Properties.NAME.eq(item)).build().list();
                    if (list.size() > 0) {
                        for (ActionGroupName actionGroupName : list) {
                            actionGroupNameDao.delete(actionGroupName);
                        }
                        groupAdapter.remove(position);
                    }
                    // Action rows stored under the same group name are deleted even when no name
                    // row matched.
                    List<ActionInfo> actionList = actionInfoDao.queryBuilder()
                            .where(ActionInfoDao.Properties.ACTION_GROUP_NAME.eq(item)).build().list();
                    if (actionList != null) {
                        for (ActionInfo action : actionList) {
                            actionInfoDao.delete(action);
                        }
                    }

                    break;
                //选中
                case R.id.action_name:
                    //查询出这一组的所有编程元素，然后加到编程list上
                    List<ActionInfo> groupActions = actionInfoDao.queryBuilder().where(ActionInfoDao.Properties.ACTION_GROUP_NAME.eq(item)).build().list();
                    // Replaces the whole grid with the saved group in query order, then closes the
                    // popup.
                    actionAdapter.getData().clear();
                    actionAdapter.notifyDataSetChanged();
                    for (ActionInfo actionInfo : groupActions) {
                        actionAdapter.addData(actionInfo);
                    }
                    popupWindow.dismiss();
                    break;
            }
        }else if(adapter instanceof ProgrameMusicAdapter){
            switch (view.getId()){
                case R.id.action_name:
                    IndexedName indexedName = ((ProgrameMusicAdapter) adapter).getItem(position);
                    if(indexedName!=null) {
                        // The chosen index is narrowed to a byte; all four listed indices fit.
                        musicIndex = (byte) indexedName.index;
                        popupWindow.dismiss();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer pair so no scheduled task outlives the activity.
        if (actionTimer != null) {
            actionTimer.cancel();
            actionTimer = null;
            actionTimerTask.cancel();
            actionTimerTask = null;
        }
        super.onDestroy();
    }
}
