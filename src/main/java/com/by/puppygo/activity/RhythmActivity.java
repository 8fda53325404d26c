/*
 * Runs a tune-picking screen that talks to a BLE link only through broadcasts: every command is a
 * byte array under the "text" extra of a "com.by.ble.action.write" intent, and a
 * RhythmReadReceiver listens for "com.by.ble.action.read.success" from onResume to onStop. Picking
 * one of ten game buttons loads that tune's comma-separated notes, sends its first note with the
 * current instrument and opens a bottom popup. Clicks on the popup's play/stop, return and five
 * instrument buttons come back to the same onClick. These paths share the loaded notes, noteCode,
 * toneId, toneCode, selectedInstrument and the isSending toggle.
 */
package com.by.puppygo.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.puppygo.R;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class RhythmActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Display density read in onCreate, used only to turn the popup's 370 dp width into pixels; at
     * density 2.0 that is 740 px.
     */
    private float density;
    @BindView(R.id.btn_game_1)
    Button btnGame1;
    @BindView(R.id.btn_game_2)
    Button btnGame2;
    @BindView(R.id.btn_game_3)
    Button btnGame3;
    @BindView(R.id.btn_game_4)
    Button btnGame4;
    @BindView(R.id.btn_game_5)
    Button btnGame5;
    @BindView(R.id.btn_game_6)
    Button btnGame6;
    @BindView(R.id.img_return_game)
    ImageView imgReturnGame;
    @BindView(R.id.btn_game_7)
    Button btnGame7;
    @BindView(R.id.btn_game_8)
    Button btnGame8;
    @BindView(R.id.btn_game_9)
    Button btnGame9;
    @BindView(R.id.btn_game_10)
    Button btnGame10;
    private PopupWindow gamePopup;
    /**
     * Comma-separated note lists, one per entry of R.array.game_music; each game button's index
     * into this array is the same number it then stores in noteCode.
     */
    private String[] gameMusicArray;
    /**
     * The play/stop button and the five instrument buttons below belong to the popup layout; they
     * are null until the first showGamePopup call and are replaced each time it inflates a new
     * popup.
     */
    Button showButton;
    private Button pianoButton;
    private Button musicBoxButton;
    private Button organButton;
    private Button guitarButton;
    private Button stringButton;
    /**
     * True after a play press has sent a note command and false after the stop press;
     * showGamePopup and selectInstrument force it back to false, so the next press plays again.
     */
    boolean isSending;
    private BroadcastReceiver bleReadReceiver;
    /**
     * Notes of the last selected tune, rebuilt by loadNotes; showGamePopup and selectInstrument
     * read only element 0.
     */
    ArrayList<Integer> notes;
    /**
     * Reset to 0 by showGamePopup, which reads the note at this index.
     */
    int noteIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        ButterKnife.bind(this);
        density = getResources().getDisplayMetrics().density;
        gameMusicArray = getResources().getStringArray(R.array.game_music);
    }

    /**
     * Splits entry id of gameMusicArray on commas and parses each token with Integer.valueOf into
     * a new notes list, so "1,3,5" gives [1, 3, 5]. A token that is not a decimal integer throws
     * NumberFormatException, and an empty array leaves notes as it was.
     */
    private void loadNotes(int id) {
        if(gameMusicArray.length>0){
            String songNotes = gameMusicArray[id];
            StringTokenizer stringTokenizer = new StringTokenizer(songNotes,",");
            notes = new ArrayList<>();
            while (stringTokenizer.hasMoreElements()){
                Integer note = Integer.valueOf(stringTokenizer.nextToken());
                notes.add(note);
            }
        }
    }

    /**
     * Instrument number 1 to 5, set by the tone buttons and sent as the second byte of the note
     * commands built in showGamePopup and selectInstrument.
     */
    byte toneId = 1;
    /**
     * Number of the selected tune, equal to the gameMusicArray index it loaded; sent as the third
     * byte of the play command.
     */
    private byte noteCode = 1;
    /**
     * Instrument value for the play command, kept at toneId + 7 (8 to 12) by the tone buttons.
     */
    private byte toneCode = 8; // 钢琴音色
    /**
     * Instrument button to highlight, 1 to 5, kept so that a newly inflated popup can show the
     * current choice.
     */
    private int selectedInstrument = 1;

    @Override
    @OnClick({R.id.btn_game_1, R.id.btn_game_2, R.id.btn_game_3, R.id.btn_game_4, R.id.btn_game_5, R.id.btn_game_6, R.id.img_return_game, R.id.btn_game_7, R.id.btn_game_8, R.id.btn_game_9, R.id.btn_game_10})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_game_1:
                // Each tune case clears all highlights, highlights its own button, loads notes
                // before showGamePopup reads notes.get(0), then stores noteCode; for btn_game_2
                // the entry at index 6 is loaded and noteCode becomes 6.
                resetGameButtons();
                btnGame1.setBackgroundResource(R.mipmap.music_btn_xiao_click);
                loadNotes(0);
                showGamePopup();
                noteCode = 0;
                break;
            case R.id.btn_game_2:
                resetGameButtons();
                loadNotes(6);
                btnGame2.setBackgroundResource(R.mipmap.music_btn_sheng_click);
                showGamePopup();
                noteCode = 6;
                break;
            case R.id.btn_game_3:
                resetGameButtons();
                loadNotes(1);
                btnGame3.setBackgroundResource(R.mipmap.music_btn_yang_click);
                showGamePopup();
                noteCode = 1;
                break;
            case R.id.btn_game_4:
                resetGameButtons();
                loadNotes(8);
                btnGame4.setBackgroundResource(R.mipmap.music_btn_fen_click);
                showGamePopup();
                noteCode = 8;
                break;
            case R.id.btn_game_5:
                resetGameButtons();
                loadNotes(2);
                btnGame5.setBackgroundResource(R.mipmap.music_btn_ling_click);
                showGamePopup();
                noteCode = 2;
                break;
            case R.id.btn_game_6:
                resetGameButtons();
                loadNotes(9);
                btnGame6.setBackgroundResource(R.mipmap.music_btn_huan_click);
                showGamePopup();
                noteCode = 9;
                break;
            case R.id.btn_game_7:
                resetGameButtons();
                loadNotes(3);
                btnGame7.setBackgroundResource(R.mipmap.music_btn_shang_click);
                showGamePopup();
                noteCode = 3;
                break;
            case R.id.btn_game_8:
                resetGameButtons();
                loadNotes(7);
                btnGame8.setBackgroundResource(R.mipmap.music_btn_liang_click);
                showGamePopup();
                noteCode = 7;
                break;
            case R.id.btn_game_9:
                resetGameButtons();
                loadNotes(4);
                btnGame9.setBackgroundResource(R.mipmap.music_btn_ma_click);
                showGamePopup();
                noteCode = 4;
                break;
            case R.id.btn_game_10:
                resetGameButtons();
                loadNotes(5);
                btnGame10.setBackgroundResource(R.mipmap.music_btn_lao_click);
                showGamePopup();
                noteCode = 5;
                break;
            // Clears the tune highlights and hides the popup; the PopupWindow object is kept and
            // is dismissed and replaced on the next showGamePopup.
            case R.id.btn_return:
                resetGameButtons();
                gamePopup.dismiss();
                break;
            // Toggles play and stop: the first press sends [4, toneCode, noteCode], for example
            // [4, 8, 8] with the default instrument and btn_game_4, and shows the stop image; the
            // next press sends [4, 22] and restores the play image.
            case R.id.btn_show:
                //发 ble 给蓝牙

                if (isSending) {
                    byte[] value = new byte[]{
                            4,
                            22};
                    Intent intent = new Intent("com.by.ble.action.write");
                    intent.putExtra("text", value);
                    sendBroadcast(intent);
                    isSending = false;

                    showButton.setBackgroundResource(R.drawable.btn_game_show);
                } else {
                    isSending = true;
                    byte[] value = new byte[] {
                            4,
                            toneCode,
                            noteCode
                    };
                    Intent intent = new Intent("com.by.ble.action.write");
                    intent.putExtra("text", value);
                    sendBroadcast(intent);

                    showButton.setBackgroundResource(R.drawable.btn_game_stop);

                }
                break;
            // gamePopup is null until a tune has been picked, hence the check before dismissing
            // and closing the activity.
            case R.id.img_return_game:
                if (gamePopup != null) {
                    gamePopup.dismiss();
                }
                finish();
                break;
            // Each instrument case keeps three values in step for button n: toneId n, toneCode n +
            // 7 and a tone command of n + 14, so btn_tone_3 gives 3, 10 and 0x11.
            case R.id.btn_tone_1: {
                toneId = 1;
                toneCode = 8;
                sendToneCommand(0x0f);
                selectInstrument(1);
                break;
            }
            case R.id.btn_tone_2: {
                toneId = 2;
                toneCode = 9;
                sendToneCommand(0x10);
                selectInstrument(2);
                break;
            }
            case R.id.btn_tone_3: {
                toneId = 3;
                toneCode = 10;
                sendToneCommand(0x11);
                selectInstrument(3);
                break;
            }
            case R.id.btn_tone_4: {
                toneId = 4;
                toneCode = 11;
                sendToneCommand(0x12);
                selectInstrument(4);
                break;
            }
            case R.id.btn_tone_5: {
                toneId = 5;
                toneCode = 12;
                sendToneCommand(0x13);
                selectInstrument(5);
                break;
            }


        }
    }

    /**
     * Records the instrument, resets all five instrument images and the play/stop state,
     * highlights the chosen one, then resends the tune's first note with the new toneId. The write
     * is posted 20 ms later on pianoButton's handler, so it is broadcast after the tone command
     * that onClick sent just before this call. It reads notes.get(0), so notes must already hold
     * at least one element.
     */
    private void selectInstrument(int instrument) {
        selectedInstrument = instrument;
        pianoButton.setBackgroundResource(R.drawable.btn_game_piano);
        musicBoxButton.setBackgroundResource(R.drawable.btn_game_box);
        organButton.setBackgroundResource(R.drawable.btn_game_electronic_organ);
        guitarButton.setBackgroundResource(R.drawable.btn_game_guitar);
        stringButton.setBackgroundResource(R.drawable.btn_game_string);
        // Changing instrument stops the toggle, so the play button always returns to its play
        // image here.
        isSending = false;
        if(showButton!=null) {
            showButton.setBackgroundResource(R.drawable.btn_game_show);
        }
        switch (instrument){
            case 1:
                pianoButton.setBackgroundResource(R.mipmap.music_btn_piano_click);
                break;
            case 2:
                musicBoxButton.setBackgroundResource(R.mipmap.music_btn_music_box_click);
                break;
            case 3:
                organButton.setBackgroundResource(R.mipmap.music_btn_electronic_organ_click);
                break;
            case 4:
                guitarButton.setBackgroundResource(R.mipmap.music_btn_cuitark_click);
                break;
            case 5:
                stringButton.setBackgroundResource(R.mipmap.music_btn_string_click);
                break;
        }
        final byte[] value = new byte[] {
                4,
                toneId,
                notes.get(0).byteValue()
        };
        final Intent intent = new Intent("com.by.ble.action.write");
        intent.putExtra("text", value);
        pianoButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendBroadcast(intent);
            }
        }, 20);
    }

    /**
     * Restores the unselected image of all ten tune buttons; the caller then highlights one.
     */
    private void resetGameButtons() {

        btnGame1.setBackgroundResource(R.drawable.btn_game_xingxing);
        btnGame2.setBackgroundResource(R.drawable.btn_game_birthday);
        btnGame3.setBackgroundResource(R.drawable.btn_game_yang);
        btnGame4.setBackgroundResource(R.drawable.btn_game_fen);
        btnGame5.setBackgroundResource(R.drawable.btn_game_ling);
        btnGame6.setBackgroundResource(R.drawable.btn_game_huan);
        btnGame7.setBackgroundResource(R.drawable.btn_game_shang);
        btnGame8.setBackgroundResource(R.drawable.btn_game_liang);
        btnGame9.setBackgroundResource(R.drawable.btn_game_ma);
        btnGame10.setBackgroundResource(R.drawable.btn_game_lao);
    }

    /**
     * Sends the two-byte command [4, code], with code narrowed to a byte; the tone buttons pass
     * 0x0f to 0x13.
     */
    private void sendToneCommand(int code) {
        byte[] value = new byte[] {
                4,
                (byte) code
        };
        Intent intent = new Intent("com.by.ble.action.write");
        intent.putExtra("text", value);
        sendBroadcast(intent);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Sends [4, 25] when the screen is no longer visible. The receiver is unregistered and
     * cleared here, so the next start's onResume registers a new one.
     */
    @Override
    protected void onStop() {
        byte[] value = new byte[]{
                4,
                25};
        Intent intent = new Intent("com.by.ble.action.write");
        intent.putExtra("text", value);
        sendBroadcast(intent);
        btnGame1.setKeepScreenOn(false);
        if(bleReadReceiver!=null) {
            this.unregisterReceiver(bleReadReceiver);
            bleReadReceiver = null;
        }
        super.onStop();
    }
    /**
     * Sends [4, 23] on every resume, and creates a RhythmReadReceiver when none is registered,
     * matching the unregister in onStop.
     */
    @Override
    protected void onResume() {
        super.onResume();

        byte[] value = new byte[]{
                4,
                23};
        Intent intent = new Intent("com.by.ble.action.write");
        intent.putExtra("text", value);
        sendBroadcast(intent);

        if (bleReadReceiver == null) {
            bleReadReceiver = new RhythmReadReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.by.ble.action.read.success");
            this.registerReceiver(bleReadReceiver, intentFilter);
        }
    }


    /**
     * Sends the first note of the loaded tune as [4, toneId, note], then replaces any open popup
     * with a freshly inflated one. Because the layout is new on each call, the play/stop and
     * instrument fields are looked up again and rewired to this activity, and play/stop starts
     * from its layout image with isSending false.
     */
    private void showGamePopup() {
        btnGame1.setKeepScreenOn(false);
        isSending = false;

        noteIndex = 0;
        // The note byte comes from byteValue() of the parsed Integer, so values above 127 wrap;
        // 200 becomes -56.
        byte[] noteValue = new byte[] {
                4,
                toneId,
                notes.get(noteIndex).byteValue()
        };
        Log.d("haha", "发送: " + noteValue[0] + " : " +noteValue[1] + " : " + noteValue[2]);
        Intent intent = new Intent("com.by.ble.action.write");
        intent.putExtra("text", noteValue);
        sendBroadcast(intent);


        // Dismissing first keeps a second popup from stacking on an earlier one when another tune
        // is picked while the popup is open.
        if (gamePopup != null) {
            gamePopup.dismiss();
            gamePopup = null;
        }
        WindowManager windowManager = getWindowManager();
        int width = windowManager.getDefaultDisplay().getWidth();
        windowManager.getDefaultDisplay().getHeight();
        LayoutInflater menuInflater = this.getLayoutInflater();
        View menuLayout = menuInflater.inflate(R.layout.game_popup, null);

        // Width is 370 dp in pixels and height fills the parent; setFocusable(false) on the next
        // line replaces the focusable flag passed to the constructor.
        gamePopup = new PopupWindow(menuLayout, (int)(370*density), ViewGroup.LayoutParams.MATCH_PARENT, true);
        gamePopup.setFocusable(false);
        gamePopup.setTouchable(true);
        gamePopup.setOutsideTouchable(true);
        ImageView imgMusic = (ImageView) menuLayout.findViewById(R.id.img_music);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.translate_hand);
        imgMusic.startAnimation((TranslateAnimation) anim);

        // These lookups cast directly, so the popup layout must contain these ids as Button and
        // TextView views or the wiring below fails.
        showButton = (Button) menuLayout.findViewById(R.id.btn_show);
        TextView btnReturn = (TextView) menuLayout.findViewById(R.id.btn_return);

        imgMusic.setOnClickListener(this);
        showButton.setOnClickListener(this);
        btnReturn.setOnClickListener(this);

        pianoButton = (Button) menuLayout.findViewById(R.id.btn_tone_1);
        musicBoxButton = (Button) menuLayout.findViewById(R.id.btn_tone_2);
        organButton = (Button) menuLayout.findViewById(R.id.btn_tone_3);
        guitarButton = (Button) menuLayout.findViewById(R.id.btn_tone_4);
        stringButton = (Button) menuLayout.findViewById(R.id.btn_tone_5);


        pianoButton.setOnClickListener(this);
        musicBoxButton.setOnClickListener(this);
        organButton.setOnClickListener(this);
        guitarButton.setOnClickListener(this);
        stringButton.setOnClickListener(this);


        // The new layout holds default images, so the saved selectedInstrument is highlighted
        // again here; a value outside 1 to 5 highlights none.
        switch (selectedInstrument){
            case 1:
                pianoButton.setBackgroundResource(R.mipmap.music_btn_piano_click);
                break;
            case 2:
                musicBoxButton.setBackgroundResource(R.mipmap.music_btn_music_box_click);
                break;
            case 3:
                organButton.setBackgroundResource(R.mipmap.music_btn_electronic_organ_click);
                break;
            case 4:
                guitarButton.setBackgroundResource(R.mipmap.music_btn_cuitark_click);
                break;
            case 5:
                stringButton.setBackgroundResource(R.mipmap.music_btn_string_click);
                break;

        }
        // Shown with bottom gravity in btnGame1's window, offset horizontally by half the display
        // width.
        gamePopup.showAtLocation(btnGame1, Gravity.BOTTOM, width/2, 0);


    }



}
