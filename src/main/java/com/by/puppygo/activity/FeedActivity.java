/*
 * Runs a pet-feeding screen: draggable food icons, a stored dog whose hunger, health, mood and
 * growth show as colored bars, and commands broadcast as device writes. onResume loads the dog,
 * replays the minutes since its saved time through advanceTime and starts a one-minute timer;
 * onStop cancels that timer, stamps and saves the dog and drops the read receiver. Dropping an
 * icon over the dog adds the item's values, clamped to 0..100, plays an eating animation, sends a
 * reaction command and locks feeding until getNewStates. A dog whose hunger or health reaches 0
 * becomes a tombstone until adoptNewDog replaces it.
 */
package com.by.puppygo.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.puppygo.R;
import com.by.puppygo.util.SpUtils;
import com.by.puppygo.bean.ActionItem;
import com.by.puppygo.bean.HappyDog;
import com.by.puppygo.bean.HappyDogDao;
import com.by.puppygo.view.MoveImageHorizontalView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.grantland.widget.AutofitHelper;
import me.grantland.widget.AutofitTextView;

/**
 * Acts as the touch listener for every food icon it creates, so one onTouch handles the press, the
 * drag and the drop for all of them.
 */
public class FeedActivity extends AppCompatActivity implements View.OnTouchListener {
    @BindView(R.id.img_return_game)
    ImageView imgReturnGame;
    @BindView(R.id.img_feed_bg)
    ImageView imgFeedBG;
    @BindView(R.id.img_feed_dog)
    ImageView imgFeedDog;
    @BindView(R.id.img_food)
    ImageView imgFood;

    @BindView(R.id.feed_bar)
    ImageView feedBar;
    @BindView(R.id.feed_left_arrow)
    ImageView feedLeftArrow;
    @BindView(R.id.feed_right_arrow)
    ImageView feedRightArrow;

    /**
     * The pressed item's icon and its hint text are shown here on each press.
     */
    @BindView(R.id.img_feed_click)
    ImageView imgFeedClick;
    @BindView(R.id.txt_feed_click)
    AutofitTextView txtFeedClick;

    @BindView(R.id.feed_hand_1)
    ImageView feedHand2;
    @BindView(R.id.feed_introduce_bg)
    ImageView feedIntroduceBg;
    @BindView(R.id.feed_hand_text)
    TextView feedHandText;
    @BindView(R.id.relative_layout_feed_hand)
    RelativeLayout relativeLayoutFeedHand;

    @BindView(R.id.img_move_food)
    ImageView imgMoveFood;
    @BindView(R.id.img_move_hand)
    ImageView imgMoveHand;
    @BindView(R.id.relative_layout_feeding_food)
    RelativeLayout relativeLayoutFeedingFood;

    @BindView(R.id.img_feed_hint)
    ImageView imgFeedHint;

    /**
     * Holds the floating copy of a food icon while it is dragged; the copy is added on the first
     * move and removed on release.
     */
    @BindView(R.id.img_frame_layout)
    RelativeLayout imgFrameLayout;

    /**
     * Receives the 18 icon and label pairs built in onCreate.
     */
    @BindView(R.id.img_relative_layout)
    RelativeLayout imgRelativeLayout;

    @BindView(R.id.progress_bar_grow)
    ProgressBar progressBarGrow;
    @BindView(R.id.progress_bar_hunger)
    ProgressBar progressBarHunger;
    @BindView(R.id.progress_bar_healthy)
    ProgressBar progressBarHealthy;
    @BindView(R.id.progress_bar_mood)
    ProgressBar progressBarMood;

    @BindView(R.id.move_horizontal_view)
    MoveImageHorizontalView moveHorizontalView;

    @BindView(R.id.txt_day)
    AutofitTextView txtDay;

    @BindView(R.id.relative_layout_bg)
    RelativeLayout relativeLayoutBg;

    @BindView(R.id.img_feed_adopt)
    ImageView imgFeedAdopt;

    @BindView(R.id.img_feed_readopt)
    ImageView imgFeedReadopt;

    /**
     * Raw screen coordinates of the press that started the current gesture; ACTION_MOVE measures
     * the drag distance from them and places the first drag copy relative to them.
     */
    private int touchDownX;
    private int touchDownY;
    /**
     * Offsets from the press point in pixels, overwritten on every move.
     */
    private int deltaX;
    private int deltaY;

    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP, so a further press is ignored until the current
     * one is released.
     */
    private boolean touchBusy = false;

    /**
     * Icon whose drag is in progress; it is hidden while its copy follows the finger and made
     * visible again by removeDragView.
     */
    private View touchedView;

    /**
     * Set to 0 while a drag moves and to -1 on release; this class only writes it.
     */
    public static int dragState = 0;
    private ImageView dragView;
    /**
     * Horizontal spacing between icon columns, a 9.5th of the screen width; on a 1080 px wide
     * display this is 113 px.
     */
    private int columnWidth;
    private int iconLeftMargin;
    private int iconBottomMargin;
    /**
     * Display density that turns dp sizes into pixels; 57 dp becomes 171 px at density 3.
     */
    private float density;
    /**
     * Hint strings indexed by ActionItem.index - 1, so the array needs at least as many entries as
     * the largest index in foodList, which is 23.
     */
    private String[] foodHints;
    /**
     * The 18 food items, shuffled once per onCreate; the same objects are tagged on the icons and
     * on the drag copies, so their count field is shared between them.
     */
    private List<ActionItem> foodList;
    private BroadcastReceiver feedReceiver;
    private List<Integer> shuffledPool;
    /**
     * Timer that ends a feed; it is replaced on each new drop and cancelled in getNewStates.
     */
    private Timer animTimer;
    private TimerTask animTimerTask;

    /**
     * The enabled dog loaded in onResume or created in adoptNewDog; null while there is none, and
     * written back to storage in onStop.
     */
    HappyDog currentDog = null;

    private HappyDogDao dogDao;

    /**
     * Minute timer for the stats; made in onResume or adoptNewDog and stopped by cancelTimers.
     */
    private Timer statTimer;
    private TimerTask statTimerTask;

    /**
     * True between a press and the first move past the threshold; that first move builds the drag
     * copy and clears the flag, so each drag makes one copy.
     */
    private boolean pendingDrag;

    /**
     * Second byte of the write {2, lastCommand}: set from the dog's state on resume, from the food
     * on a drop, and to 12 when the dog dies.
     */
    byte lastCommand;
    String name;

    /**
     * Armed on each press and disarmed once a feed is sent, so one press feeds at most once.
     */
    private boolean feedArmed;
    /**
     * Health after the last drop; getNewStates resets it to the dog's current health.
     */
    int newHealthy;
    /**
     * True from a successful drop until getNewStates; while set, further drops only show a wait
     * message and moving a drag no longer swaps the dog image.
     */
    boolean isFeeding;
    /**
     * False while a feed runs, true once getNewStates has ended it.
     */
    boolean animDone;

    /**
     * The dog's running frame animation, reassigned each time an animated resource is loaded into
     * the dog view.
     */
    AnimationDrawable dogAnimation;

    /**
     * Builds the food row: creates the item list, shuffles it so the icons appear in random order
     * on each creation, starts the idle dog animation and lays out 18 icon and label pairs at the
     * bottom of the frame.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed);
        ButterKnife.bind(this);
        foodList = new ArrayList<>();
        // onTouch reads each item's hunger, health and mood changes and its category; only
        // category 2 plays the normal eating animation, every other category the bad-food one.
        foodList.add(new ActionItem(1, getString(R.string.carrot), R.drawable.btn_feed_hu, R.mipmap.feed_btn_hu_click, 5, 10, 5, 2));
        foodList.add(new ActionItem(2, getString(R.string.sausage), R.drawable.btn_feed_xiang, R.mipmap.feed_btn_xiang_click, 10, 0, 10, 2));
        foodList.add(new ActionItem(3, getString(R.string.chicken), R.drawable.btn_feed_ji, R.mipmap.feed_btn_ji_click, 10, 5, 10, 2));
        foodList.add(new ActionItem(4, getString(R.string.steak), R.drawable.btn_feed_niu, R.mipmap.feed_btn_niu_click, 15, 0, 10, 2));
        foodList.add(new ActionItem(5, getString(R.string.pork_hop), R.drawable.btn_feed_zhu, R.mipmap.feed_btn_zhu_click, 15, 0, 10, 2));
        foodList.add(new ActionItem(6, getString(R.string.rice), R.drawable.btn_feed_mi, R.mipmap.feed_btn_mi_click, 5, 0, 5, 2));
        foodList.add(new ActionItem(8, getString(R.string.dog_food), R.drawable.btn_feed_gouliang, R.mipmap.feed_btn_gouliang_click, 1, 10, 5, 2));
        foodList.add(new ActionItem(9, getString(R.string.bone), R.drawable.btn_feed_gutou, R.mipmap.feed_btn_gutou_click, 5, 5, 10, 2));
        foodList.add(new ActionItem(10, getString(R.string.vegetable), R.drawable.btn_feed_qing, R.mipmap.feed_btn_qing_click, 0, 5, 0, 2));
        foodList.add(new ActionItem(11, getString(R.string.eggs), R.drawable.btn_feed_dan, R.mipmap.feed_btn_dan_click, 5, 10, 5, 2));
        foodList.add(new ActionItem(12, getString(R.string.cake), R.drawable.btn_feed_dangao, R.mipmap.feed_btn_dangao_click, 5, -10, 5, 2));
        foodList.add(new ActionItem(13, getString(R.string.fishbone), R.drawable.btn_feed_yuci, R.mipmap.feed_btn_yuci_click, 0, -10, -10, 5));
        foodList.add(new ActionItem(14, getString(R.string.chocolate), R.drawable.btn_feed_qiao, R.mipmap.feed_btn_qiao_click, 0, -50, -50, 6));
        foodList.add(new ActionItem(17, getString(R.string.onion), R.drawable.btn_feed_cong, R.mipmap.feed_btn_cong_click, 0, -10, -5, 5));
        foodList.add(new ActionItem(18, getString(R.string.garlic), R.drawable.btn_feed_suan, R.mipmap.feed_btn_suan_click, 0, -10, -5, 5));
        foodList.add(new ActionItem(19, getString(R.string.grape), R.drawable.btn_feed_putao, R.mipmap.feed_btn_putao_click, 0, -30, -10, 5));
        foodList.add(new ActionItem(20, getString(R.string.pepper), R.drawable.btn_feed_lajiao, R.mipmap.feed_btn_lajiao_click, 0, -20, -5, 5));
        foodList.add(new ActionItem(23, getString(R.string.shoes), R.drawable.btn_feed_xiezi, R.mipmap.feed_btn_pixie_click, 0, 0, -5, 4));
        Collections.shuffle(foodList); //打乱顺序。
        imgFeedDog.setImageResource(R.drawable.anim_feed);
        // The resource must be an AnimationDrawable for this cast; the same cast follows every
        // later switch back to an animated resource.
        dogAnimation = (AnimationDrawable) imgFeedDog.getDrawable();
        dogAnimation.start();
        shuffledPool = new ArrayList<>();
        for (int i = 1; i < 28; i++) {
            shuffledPool.add(i);
        }
        Collections.shuffle(shuffledPool);
        foodHints = getResources().getStringArray(R.array.feed_food_hint);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int winWidth = dm.widthPixels;
        int winHeight = dm.heightPixels;
        // With a 1080 px screen at density 3, columns are 113 px apart starting at 36 px, so icon
        // i sits at 36 + 113 times i px and the last one at 1957 px.
        columnWidth = (int) (winWidth / 9.5);
        density = getResources().getDisplayMetrics().density;
        iconBottomMargin = (int) (36 * density);
        // The loop count matches the 18 items in foodList, and get(i) needs at least that many.
        for (int i = 0; i < 18; i++) {
            iconLeftMargin = (int) (12 * density);
            iconLeftMargin += (columnWidth * i);
            int left = iconLeftMargin;
            int bottom = iconBottomMargin;
            ImageView imageView = new ImageView(this);
            // The view is added before its layout params are read, so the parent has already
            // supplied RelativeLayout.LayoutParams for the cast below.
            imgRelativeLayout.addView(imageView);
            TextView textView = new TextView(this);
            // The helper shrinks label text down to 10 sp so that long names still fit on one
            // line.
            AutofitHelper autofitHelper = AutofitHelper.create(textView, null, 0);
            autofitHelper.setMinTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
            autofitHelper.setMaxLines(1);
            textView.setMaxLines(1);
            textView.setGravity(Gravity.CENTER);
            imgRelativeLayout.addView(textView);
            if (foodList.size() > 0) {
                ActionItem actionItem = foodList.get(i);
                textView.setText(actionItem.name);
                imageView.setImageResource(actionItem.drawable);
                // The tag links the icon to its item; onTouch reads it on press, on drop and when
                // building the drag copy.
                imageView.setTag(actionItem);
            }
            RelativeLayout.LayoutParams pram = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            pram.width = (int) (57 * density);
            pram.height = (int) (57 * density);
            pram.leftMargin = left;
            // Icons are anchored by bottom margin and labels by top margin, both sharing the
            // column's left margin.
            pram.bottomMargin = bottom;
            imageView.setLayoutParams(pram);
            imageView.setOnTouchListener(this);
            RelativeLayout.LayoutParams pram1 = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            pram1.width = (int) (57 * density);
            pram1.height = (int) (20 * density);
            pram1.leftMargin = left;
            pram1.topMargin = (int) (62 * density);
            textView.setTextSize(14);
            textView.setTextColor(getResources().getColor(R.color.text_white));
            textView.getPaint().setFakeBoldText(true);
            textView.setLayoutParams(pram1);
        }
    }

    //回到喂食界面时向设备写入指令{2, 241}，并注册读取结果的广播。
    @Override
    protected void onResume() {
        // 241 does not fit in a signed byte, so the byte cast wraps it to -15. The device still
        // receives the bit pattern 0xF1.
        int command = 241;
        byte msg2 = (byte) command;
        byte[] bytes2 = new byte[]{2, msg2};
        // Writes go out as a broadcast with this action and the bytes under the extra "text";
        // onStop sends the matching {2, 242}.
        Intent intent2 = new Intent("com.by.ble.action.write");
        intent2.putExtra("text", bytes2);
        sendBroadcast(intent2);

        // Registered on the first resume after a start and unregistered and cleared in onStop, so
        // each visible period has exactly one receiver.
        if (feedReceiver == null) {
            feedReceiver = new FeedReadReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.by.ble.action.read.success");
            registerReceiver(feedReceiver, intentFilter);
        }

        // Stops a minute timer left from an earlier resume or an adoption before a new one is
        // made, so only one ever ticks.
        cancelTimers();

        statTimer = new Timer();
        statTimerTask = new FeedTickTask(this);
        // The DAO comes from the application's shared session and is reused by onStop and
        // adoptNewDog.
        dogDao = BaseApplication.getInstance().daoSession.happyDogDao;
        List<HappyDog> dogs = dogDao.queryBuilder().list();
        if(dogs.size() >0){
            for (HappyDog dog:dogs){
                // A disabled dog is deleted from storage at once, and only its tombstone and the
                // re-adopt button remain.
                if(!dog.enabled){
                    dogDao.delete(dog);
                    relativeLayoutBg.setVisibility(View.GONE);
                    imgFeedAdopt.setVisibility(View.GONE);
                    imgFeedReadopt.setVisibility(View.VISIBLE);
                    imgFeedDog.setImageResource(R.mipmap.feed_grow_tombstone);
                }else {
                    imgFeedAdopt.setVisibility(View.GONE);
                    currentDog = dog;
                    // The bars are first drawn from the stored values and drawn again after the
                    // replay in advanceTime below.
                    updateProgressBar(progressBarHunger, currentDog.hunger);
                    updateProgressBar(progressBarHealthy, currentDog.health);
                    updateProgressBar(progressBarMood, currentDog.mood);
                    updateProgressBar(progressBarGrow, (int)currentDog.score);
                    long currentTime = System.currentTimeMillis();
                    // Whole days since currentDog.timestamp, taken as the difference of day
                    // numbers since the epoch; crossing midnight UTC counts as a new day even if
                    // only minutes have passed.
                    long startTime = currentTime / 1000 / 60 / 60 /24 - currentDog.timestamp / 1000 / 60 / 60 / 24;
                    // Growth follows three linear pieces: day 5 gives 15, day 20 gives 40; on day
                    // 0 or after day 100 the score keeps its stored value.
                    if(startTime > 0){
                        if(startTime <= 10){
                            currentDog.score = startTime * 3;
                        }
                        if(startTime > 10 && startTime < 30){
                            currentDog.score = 30 + (startTime - 10) * 1;
                        }
                        if(startTime >= 30 && startTime <= 100){
                            //成长值随天数增长：第10天30分，第30天50分，第100天约100分
                            currentDog.score = 50 + (startTime - 30) *0.714f;
                        }
                    }

                    String showTime = startTime + getString(R.string.day);
                    txtDay.setText(showTime);
                    // On the adoption day the count is 0, so the one-day text replaces the 0
                    // label.
                    if(startTime == 0){
                        showTime = getString(R.string.one_day);
                        txtDay.setText(showTime);
                    }

                    // Minutes since the last save in onStop, the last tick or adoption are replayed
                    // at once so the stats reflect time spent away from this screen.
                    int mins = (int) ((currentTime - currentDog.time) / 1000 / 60);
                    // Each minute is one loop pass, so a day away replays 1440 passes; zero or
                    // negative minutes change nothing.
                    advanceTime(mins);
                    // The first tick runs at once, then every minute.
                    statTimer.schedule(statTimerTask, 0, 1 * 60 * 1000);

                    // The resume command is chosen by priority: health under 30 gives 8, otherwise
                    // hunger under 3 gives 9, mood under 30 gives 10, and 11 for a dog that is
                    // fine.
                    if(currentDog.health < 30){
                        lastCommand = 8;
                    }else {
                        if(currentDog.hunger < 3){
                            lastCommand = 9;
                        }else {
                            if(currentDog.mood < 30){
                                lastCommand = 10;
                            }else {
                                lastCommand = 11;
                            }
                        }
                    }
                    // The chain above overwrites the 12 that advanceTime sets when the dog dies
                    // during the replay, so a dead dog is checked again here to restore its reset
                    // and command 12.
                    if(!currentDog.enabled){
                        lastCommand = 12;
                        relativeLayoutBg.setVisibility(View.GONE);
                        imgFeedReadopt.setVisibility(View.VISIBLE);
                        if(imgFeedDog != null){
                            imgFeedDog.clearAnimation();
                            imgFeedDog.setImageResource(R.mipmap.feed_grow_tombstone);
                        }
                        progressBarHunger.setProgress(0);
                        progressBarHealthy.setProgress(0);
                        progressBarMood.setProgress(0);
                        progressBarGrow.setProgress(0);

                        currentDog.hunger = 0;
                        currentDog.health = 0;
                        currentDog.mood = 0;
                        currentDog.score = 0;
                        currentDog.enabled = false;

                        txtDay.setText(R.string.zero_day);
                    }
                    // A FeedWriteTask for this activity is posted to run 50 ms later on the main
                    // thread, after lastCommand has been settled above.
                    imgReturnGame.postDelayed(new FeedWriteTask(this),50);
                }
            }
        }else {
            // With no stored dog the stats area and the dog are hidden until adoptNewDog shows
            // them again.
            relativeLayoutBg.setVisibility(View.GONE);
            imgFeedDog.setVisibility(View.INVISIBLE);
        }
        super.onResume();
    }

    /**
     * Cancels only the minute stats timer; the feed timer animTimer is handled in onTouch and
     * getNewStates.
     */
    private void cancelTimers() {
        if (statTimer != null) {
            statTimer.cancel();
            statTimer = null;
            statTimerTask.cancel();
            statTimerTask.cancel();
        }
    }

    /**
     * Stamps the dog with the current time before saving so the next onResume replays only the
     * minutes spent away, sends {2, 242}, where 242 wraps to the byte -14, and drops the receiver
     * so the next resume registers a fresh one.
     */
    @Override
    protected void onStop() {
        cancelTimers();
        if (currentDog != null) {
            currentDog.time = System.currentTimeMillis();
            dogDao.update(currentDog);
        }
        int command = 242;
        byte msg2 = (byte) command;
        byte[] bytes2 = new byte[]{2, msg2};
        Intent intent2 = new Intent("com.by.ble.action.write");
        intent2.putExtra("text", bytes2);
        sendBroadcast(intent2);
        if (feedReceiver != null) {
            unregisterReceiver(feedReceiver);
            feedReceiver = null;
        }
        super.onStop();
    }

    /**
     * Handles one gesture per food icon: the press records the start point and shows the item's
     * hint, the first move past 10 dp creates a floating copy that follows the finger, and a
     * release over the dog area feeds. Returning true consumes every event so the icon keeps
     * receiving the gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int vId = v.getId();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (!touchBusy) {
                    feedArmed = true;
                    touchBusy = true;
                    touchDownX = (int) event.getRawX();
                    touchDownY = (int) event.getRawY();
                    ActionItem actionItem = (ActionItem) v.getTag();
                    if (actionItem != null) {
                        // The hint is found by the item's index rather than its position, so the
                        // shuffled order does not change which hint appears.
                        txtFeedClick.setText(foodHints[actionItem.index - 1]);
                        imgFeedClick.setImageResource(actionItem.drawable);

                    }
                    pendingDrag = true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                touchBusy = false;
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                // The drop area is everything left of a 200 dp strip at the background's right
                // edge and above a 20 dp strip at its bottom edge; with that edge at 1920 px and
                // density 3, x must be under 1320.
                boolean leftOfMargin = x < (imgFeedBG.getRight() - (200 * density));
                boolean aboveBottomStrip = y < (imgFeedBG.getBottom() - (20 * density));
                if(aboveBottomStrip && leftOfMargin){
                    ActionItem actionItem = (ActionItem) v.getTag();
                    if (actionItem != null) {
                        try {
                            // If no dog has been loaded currentDog is null; the exception lands in
                            // the catch below and the release still finishes through the resets
                            // after it.
                            if(currentDog.enabled){
                                if (!isFeeding) {
                                    if (feedArmed){
                                        imgFeedDog.clearAnimation(); //吃食物动画
                                        if(actionItem.category == 2){
                                            imgFeedDog.setImageResource(R.drawable.anim_feeding);
                                        }else {
                                            imgFeedDog.setImageResource(R.drawable.anim_feed_bad_food);
                                        }
                                        dogAnimation = (AnimationDrawable) imgFeedDog.getDrawable();
                                        dogAnimation.start();
                                        byte[] msg = new byte[2];
                                        msg[0] = 2;
                                        int foodValue = actionItem.hunger;
                                        int healthValue = actionItem.health;
                                        int emotiValue = actionItem.mood;
                                        name = actionItem.name;
                                        actionItem.count = actionItem.count + 1;
                                        // Command for a drop: 7 for an item whose hunger value is
                                        // 100 or more, otherwise the category number for
                                        // categories 2, 4, 5 and 6; any other category keeps the
                                        // previous command.
                                        if (foodValue >= 100) {
                                            lastCommand = 7;
                                        }else {
                                            if (actionItem.category == 2) {
                                                lastCommand = 2;
                                            }else if (actionItem.category == 4) {
                                                lastCommand = 4;
                                            }else if (actionItem.category == 5) {
                                                lastCommand = 5;
                                            }else if (actionItem.category == 6) {
                                                lastCommand = 6;
                                            }
                                            // The match is on the displayed name, read from the
                                            // same string resource in every language. The count
                                            // lives on the shared item and so counts feeds since
                                            // the list was built in onCreate.
                                            if(name.equals(getString(R.string.cake)) && actionItem.count > 1){
                                                lastCommand = 3;
                                            }
                                            // Chocolate only sends command 6 and leaves the stats
                                            // as they are; every other food, cake included, goes
                                            // through the clamped update.
                                            if(name.equals(getString(R.string.chocolate))){
                                                lastCommand = 6;
                                            }else {
                                                // Each new stat is the stored value plus the item's
                                                // change, clamped; the bars are redrawn before the
                                                // dog is updated, and newHealthy keeps the new
                                                // health.
                                                int newFoodvalue = addClamped(currentDog.hunger, foodValue);
                                                newHealthy = addClamped(currentDog.health, healthValue);
                                                int newEmotiValue = addClamped(currentDog.mood, emotiValue);
                                                updateProgressBar(progressBarHunger, newFoodvalue);
                                                updateProgressBar(progressBarHealthy, newHealthy);
                                                updateProgressBar(progressBarMood, newEmotiValue);
                                                currentDog.hunger = newFoodvalue; //更新食物值
                                                currentDog.health = newHealthy; //更新健康值
                                                currentDog.mood = newEmotiValue; //更新情绪值
                                            }
                                        }
                                        // The write is sent for every successful drop, chocolate
                                        // included, before the feed lock is set.
                                        msg[1] = lastCommand;
                                        Intent intent = new Intent("com.by.ble.action.write");
                                        intent.putExtra("text", msg);
                                        sendBroadcast(intent);
                                        // From here feeding stays locked until getNewStates:
                                        // isFeeding blocks further drops and feedArmed stops this
                                        // press from feeding twice.
                                        animDone = false;
                                        feedArmed = false;
                                        isFeeding = true;
                                        // A feed timer still pending from an earlier drop is
                                        // cancelled first so only one FeedStatusTask is scheduled.
                                        if (animTimer != null) {
                                            animTimer.cancel();
                                            animTimer = null;
                                            animTimerTask.cancel();
                                            animTimerTask = null;
                                        }
                                        animTimer = new Timer();
                                        animTimerTask = new FeedStatusTask(this);
                                        // The first run comes after 15 seconds, then one every 500
                                        // ms until cancelled.
                                        animTimer.schedule(animTimerTask, 15000, 500);
                                    }
                                }else {
                                    Toast.makeText(this,R.string.wait_feed_finish,Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Toast.makeText(this,R.string.adopt_first,Toast.LENGTH_SHORT).show();
                            }
                            // The copy is removed here and again after the block; the second
                            // removal finds no child left to take out.
                            removeDragView(dragView, event.getX(), event.getY());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
                // These resets run on every release, inside the drop area or not, and bring the
                // hidden icon back.
                touchBusy = false;
                pendingDrag = false;
                dragState = -1;
                removeDragView(dragView, event.getX(), event.getY());
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int itemX = (int) event.getRawX();
                int itemY = (int) event.getRawY();
                this.deltaX = itemX - this.touchDownX;
                this.deltaY = itemY - this.touchDownY;
                // The drag begins once the finger has moved more than 10 dp on either axis; at
                // density 3 that is more than 30 px.
                boolean movedFarX = Math.abs(this.deltaX) > ((int) (density * 10));
                boolean movedFarY = Math.abs(this.deltaY) > ((int) (density * 10));
                if (movedFarX || movedFarY) {
                    dragState = 0;
                    touchedView = v;
                    // Only the first move past the threshold builds the copy: the pressed icon is
                    // hidden and the copy, showing the item's pressed image, is placed with its
                    // bottom-right corner at the press point.
                    if (pendingDrag) {
                        int originx = touchDownX;
                        int originy = touchDownY;
                        dragView = new ImageView(this);
                        ActionItem actionItem = (ActionItem) v.getTag();
                        if (actionItem != null) {
                            dragView.setTag(actionItem);
                            dragView.setImageResource(actionItem.clickDrawable);
                            dragView.setAdjustViewBounds(true);
                            dragView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        imgFrameLayout.addView(dragView);
                        RelativeLayout.LayoutParams pram = (RelativeLayout.LayoutParams) dragView.getLayoutParams();
                        pram.width = (int) (density * 65);
                        pram.height = (int) (density * 65);
                        pram.leftMargin = originx - (int) (density * 65);
                        pram.topMargin = originy - (int) (density * 65);
                        dragView.setLayoutParams(pram);
                        v.setVisibility(View.INVISIBLE);
                        pendingDrag = false;
                    }
                    //未在进食时，根据食物是否拖到狗的区域切换狗的图片


                    if(!isFeeding){
                        int x = (int) event.getRawX();
                        int y = (int) event.getRawY();
                        boolean leftOfMargin = x < (imgFeedBG.getRight() - (200 * density));
                        boolean aboveBottomStrip = y < (imgFeedBG.getBottom() - (20 * density));
                        if(aboveBottomStrip && leftOfMargin){
                            imgFeedDog.setImageResource(R.mipmap.weishi_21);
                        }else {
                            imgFeedDog.setImageResource(R.drawable.anim_feed);
                            dogAnimation = (AnimationDrawable) imgFeedDog.getDrawable();
                            dogAnimation.start();
                        }
                    }

                    View vi = dragView;
                    float xCoord = event.getRawX();
                    float yCoord = event.getRawY();
                    // The copy shrinks from 65 dp to 60 dp on the first move and is centred on the
                    // finger using the width and height measured in the last layout pass.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vi.getLayoutParams();
                    layoutParams.width = (int) (60 * density);
                    layoutParams.height = (int) (60 * density);
                    layoutParams.leftMargin = ((int) xCoord) - (vi.getWidth() / 2);    //xCoord是距离屏幕左侧的坐标
                    layoutParams.topMargin = ((int) yCoord) - (vi.getHeight() / 2);    //yCoord是距离屏幕顶部的坐标  下边距是bottomMargin
                    vi.setLayoutParams(layoutParams);           //重新设置这个布局的位置
                }
                break;
            }
            default:
                break;
        }
        return true;
    }


    /**
     * Adds a stat change and clamps the sum to 0..100, upper bound first: 70 plus 50 gives 100, 20
     * minus 30 gives 0.
     */
    private static int addClamped(int base, int delta) {
        int sum = delta + base;
        sum = sum > 100 ? 100 : sum;
        sum = sum < 0 ? 0 : sum;
        return sum;
    }


    /**
     * One minute of decay for the live dog, then the bars are redrawn and the dog saved.
     */
    final void refreshStatus() {
        // Without a dog, or with a dead one, each tick does nothing.
        if (currentDog != null && currentDog.enabled) {
            advanceTime(1);
            // The stats are now up to date, so a later resume replays only the minutes after this.
            currentDog.time = System.currentTimeMillis();
            // The bars are redrawn from the dog, which leaves them at 0 after a death inside
            // advanceTime, and the dog is saved so the new state survives.
            showCurrentState();
            saveDogStatus();
        }
    }

    /**
     * Ends the feeding: unlocks feeding, stops the status timer and takes the new health.
     */
    final void getNewStates() {
        // Clearing isFeeding is what lets the next drop through onTouch and brings back the image
        // swap while dragging.
        isFeeding = false;
        animDone = true;
        if (animTimer != null) {
            animTimer.cancel();
            animTimer = null;
            animTimerTask.cancel();
            animTimerTask = null;
        }
        newHealthy = currentDog.health;
    }

    /**
     * Sets the progress values only and keeps each bar's current color drawable, so a bar crossing
     * 30 or 70 keeps its old color until updateProgressBar runs; the growth score is truncated,
     * 49.99 showing as 49.
     */
    final void showCurrentState() {
        progressBarHunger.setProgress(currentDog.hunger);
        progressBarHealthy.setProgress(currentDog.health);
        progressBarMood.setProgress(currentDog.mood);
        progressBarGrow.setProgress((int) currentDog.score);
    }

    /**
     * Persists every field of currentDog, including the countdowns and the time that advanceTime
     * and refreshStatus change.
     */
    final void saveDogStatus() {
        BaseApplication.getInstance().daoSession.happyDogDao.update(currentDog);
    }

    /**
     * Takes the floating copy out of the frame and shows the icon that was hidden when the drag
     * began; a copy already removed is left alone.
     */
    private void removeDragView(View dragView, float x, float y) {
        imgFrameLayout.removeView(dragView);
        if (touchedView != null) {
            touchedView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 按经过的分钟数逐分钟降低食物、健康、情绪值；食物或健康降为0时宠物死亡。
     * */
    final void advanceTime(int mins) {
        // Works on local copies of the stats and of the three countdowns; the countdowns are
        // stored back, so partial minutes carry over to the next call through the saved dog.
        int hungerTicks = currentDog.hungerCounter;
        int hunger = currentDog.hunger;
        int healthTicks = currentDog.healthCounter;
        int health = currentDog.health;
        int moodTicks = currentDog.moodCounter;
        int mood = currentDog.mood;
        while (mins > 0) {
            // Hunger drops one point each time its countdown reaches 0, and the reload depends on
            // the new value: at 70 or more one point every 4 minutes, so hunger 45 loses one point
            // every 12 minutes and hunger 25 one every 30.
            if (--hungerTicks <= 0) {
                hunger--;
                //食物值越低，下降得越慢
                if (hunger >= 70) {
                    hungerTicks = 4;
                } else if (hunger >= 40) {
                    hungerTicks = 12;
                } else if (hunger >= 20) {
                    hungerTicks = 30;
                } else {
                    hungerTicks = 60;
                }
            }
            // Health falls only while hunger is 30 or below, one point per 10 minutes; otherwise
            // its countdown pauses where it is.
            if (hunger <= 30) {
                if(--healthTicks <= 0){
                    health--;
                    healthTicks = 10; //健康值随食物值下降
                }
            }
            // Mood falls while hunger is 50 or below, every 15 minutes, or every 5 once hunger is
            // under 20.
            if (hunger <= 50) {
                if(--moodTicks <= 0){
                    mood--;
                    if(hunger < 20){
                        moodTicks = 5;
                    }else {
                        moodTicks = 15;
                    }
                }
            }
            // Low health shares the mood counter, so with health at 50 or less the countdown runs
            // twice per minute. It reloads as above when it runs out.
            if (health <= 50) {
                // With hunger 45 and health 40 the countdown loses 2 a minute, so mood drops about
                // every 8 minutes instead of every 15.
                --moodTicks;
                if(moodTicks <= 0){
                    mood--;
                    moodTicks = hunger < 20 ? 5 : 15;
                }
            }
            mins--;
        }
        // The countdowns are saved before clamping; the stats are clamped at 0 because a long
        // replay can drive them below it.
        currentDog.hungerCounter = hungerTicks;
        currentDog.healthCounter = healthTicks;
        currentDog.moodCounter = moodTicks;
        if (hunger < 0) {
            hunger = 0;
        }
        if (health < 0) {
            health = 0;
        }
        if (mood < 0){
            mood = 0;
        }
        // Reaching 0 in hunger or health kills the dog: its stats and score are zeroed, it is
        // disabled, the tombstone shows and command 12 is set, with saving left to the caller.
        if (hunger == 0 || health == 0) {
            relativeLayoutBg.setVisibility(View.GONE);
            imgFeedReadopt.setVisibility(View.VISIBLE);
            if (imgFeedDog != null) {
                imgFeedDog.clearAnimation();
                imgFeedDog.setImageResource(R.mipmap.feed_grow_tombstone);
            }
            Toast.makeText(this,R.string.dog_die,Toast.LENGTH_SHORT).show();
            progressBarHunger.setProgress(0);
            progressBarHealthy.setProgress(0);
            progressBarMood.setProgress(0);
            progressBarGrow.setProgress(0);

            currentDog.hunger = 0;
            currentDog.health = 0;
            currentDog.mood = 0;
            currentDog.score = 0;
            currentDog.enabled = false;

            txtDay.setText(R.string.zero_day);

            lastCommand = 12;
        } else {
            updateProgressBar(progressBarHunger, hunger);
            updateProgressBar(progressBarHealthy, health);
            updateProgressBar(progressBarMood, mood);
            currentDog.hunger = hunger;
            currentDog.health = health;
            currentDog.mood = mood;
        }
    }

    /**
     * Replaces the bar's drawable with a solid color chosen by band, below 30 low, 30 to 69
     * middle, 70 and up high, then clips it to the value: 45 picks the middle color and level 4500
     * of ClipDrawable's 10000 scale, filling 45% of the width. Values are expected in 0..100.
     */
    private void updateProgressBar(ProgressBar pb, int percent) {
        ClipDrawable d = null;
        if (percent < 30) {
            d = new ClipDrawable(new ColorDrawable(getResources().getColor(R.color.progress_electric_low_color)), Gravity.LEFT,
                    ClipDrawable.HORIZONTAL);
        }
        if (percent < 70 && percent >= 30) {
            d = new ClipDrawable(new ColorDrawable(getResources().getColor(R.color.progress_electric_middle_color)), Gravity.LEFT,
                    ClipDrawable.HORIZONTAL);
        }
        if (percent >= 70) {
            d = new ClipDrawable(new ColorDrawable(getResources().getColor(R.color.progress_electric_high_color)), Gravity.LEFT,
                    ClipDrawable.HORIZONTAL);
        }
        pb.setProgressDrawable(d);
        d.setLevel(percent * 100);
        pb.setProgress(percent);
        pb.setBackgroundResource(R.mipmap.feed_grow_progress_bar);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Routes clicks of the bound views: return closes the screen, the hint shows the hand
     * tutorial, tapping the tutorial starts the food demonstration, tapping that hides it, and
     * both adopt buttons replace the dog.
     */
    @OnClick({R.id.img_return_game, R.id.img_feed_dog, R.id.img_feed_hint, R.id.relative_layout_feed_hand, R.id.relative_layout_feeding_food,
            R.id.img_feed_adopt,R.id.img_feed_readopt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return_game:
                finish();
                break;
            case R.id.img_feed_hint:
                showFeedHand();
                break;
            case R.id.relative_layout_feed_hand:
                relativeLayoutFeedHand.setVisibility(View.GONE);
                relativeLayoutFeedingFood.setVisibility(View.VISIBLE);
                // Only the hand animation is started here; the food animation's listener holds the
                // hand animation and the hand's listener holds the food animation, so the two are
                // chained.
                TranslateAnimation foodMoveAnim = (TranslateAnimation) AnimationUtils.loadAnimation(FeedActivity.this,
                        R.anim.translate_move_food);
                TranslateAnimation handMoveAnim = (TranslateAnimation) AnimationUtils.loadAnimation(FeedActivity.this,
                        R.anim.translate_move_hand);
                foodMoveAnim.setAnimationListener(new HandMoveAnimListener(FeedActivity.this, handMoveAnim));
                imgMoveHand.startAnimation(handMoveAnim);
                handMoveAnim.setAnimationListener(new FoodMoveAnimListener(FeedActivity.this, foodMoveAnim));
                break;
            case R.id.relative_layout_feeding_food:
                relativeLayoutFeedingFood.setVisibility(View.GONE);
                break;
            case R.id.img_feed_adopt:
                adoptNewDog();
                break;
            case R.id.img_feed_readopt:
                adoptNewDog();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the hand overlay and slides the hand image; called from the hint button and on the
     * first adoption.
     */
    private void showFeedHand() {
        relativeLayoutFeedHand.setVisibility(View.VISIBLE);
        TranslateAnimation feedHandAnim = (TranslateAnimation) AnimationUtils.loadAnimation(FeedActivity.this, R.anim.translate_feed_hand);
        feedHand2.startAnimation(feedHandAnim);
    }

    /**
     * Replaces any stored dog with a new one made now, shows it with fresh bars, sends {2, 1} and
     * starts a minute FeedRefreshTask.
     */
    private void adoptNewDog() {
        // The old minute timer is stopped first so the new schedule is the only one running.
        cancelTimers();
        // Every stored dog is deleted, living or dead, so the table ends up holding only the new
        // one.
        List<HappyDog> deletedList = dogDao.queryBuilder().list();
        if(deletedList.size() > 0){
            for(HappyDog dog:deletedList){
                dogDao.delete(dog);
            }
        }
        currentDog = new HappyDog(System.currentTimeMillis(), 3.0f, 40, 80, 80, System.currentTimeMillis(),
                true,System.currentTimeMillis(), 6, 5, 5, 5,0);
        dogDao.insert(currentDog);
        relativeLayoutBg.setVisibility(View.VISIBLE);
        imgFeedDog.setVisibility(View.VISIBLE);
        imgFeedDog.setImageResource(R.drawable.anim_feed);
        dogAnimation = (AnimationDrawable) imgFeedDog.getDrawable();
        dogAnimation.start();
        imgFeedAdopt.setVisibility(View.GONE);
        updateProgressBar(progressBarHunger, currentDog.hunger);
        updateProgressBar(progressBarHealthy, currentDog.health);
        updateProgressBar(progressBarMood, currentDog.mood);
        updateProgressBar(progressBarGrow, (int)currentDog.score);
        txtDay.setText("1 day");
        int command = 1;
        byte[] bytes = new byte[]{2, (byte) command};
        Intent intent2 = new Intent("com.by.ble.action.write");
        intent2.putExtra("text", bytes);
        sendBroadcast(intent2);
        statTimer = new Timer();
        statTimerTask = new FeedRefreshTask(this);
        // The first run is immediate, then one every minute.
        statTimer.schedule(statTimerTask,0, 1*60*1000);
        imgFeedReadopt.setVisibility(View.GONE);
        // The feed flag defaults to 0, so the first adoption shows the tutorial and sets the flag
        // to 1, and later adoptions skip it.
        int feed = (Integer) SpUtils.get(getApplicationContext(),"feed",0);
        if(feed == 0){
            showFeedHand();
            SpUtils.put(getApplicationContext(),"feed",1);
        }
    }
}
