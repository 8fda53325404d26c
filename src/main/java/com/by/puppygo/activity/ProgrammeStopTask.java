/*
 * Ends programme playback on the UI thread after ProgrammeTimerTask posts it. It does nothing
 * while actionSending is set, that is, until ProgrammeBroadcastTask has cleared that flag.
 * Otherwise it clears animations, re-enables dragging on the action list and resets the acted
 * flags. It then sends the two-byte stop write, returns the buttons to their idle images and
 * clickable state, clears the playing flags and cancels the timer.
 */
package com.by.puppygo.activity;

import android.content.Intent;
import android.view.View;

import com.by.puppygo.R;
import com.by.puppygo.bean.ActionInfo;

final class ProgrammeStopTask implements Runnable{
    ProgrammeStopTask(ProgrammeTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    private final ProgrammeTimerTask timerTask;

    @Override
    public final void run() {
        // If an action is still being sent, the whole stop is skipped, including the timer cancel.
        if (!timerTask.activity.actionSending) {
            if (timerTask.activity.currentActionView != null) {
                timerTask.activity.currentActionView.clearAnimation();
            }
            timerTask.activity.btnPlay.setKeepScreenOn(false);
            if (timerTask.activity.actionAdapter != null) {
                timerTask.activity.actionAdapter.notifyDataSetChanged();
                timerTask.activity.actionAdapter.enableDragItem(timerTask.activity.dragHelper, R.id.item_action_img, true);

                // Every action's acted flag is reset and the list is redrawn, so the next run
                // starts with no action marked; an empty list skips this step.
                if (timerTask.activity.actionAdapter.getData().size() > 0) {
                    for (ActionInfo actionInfo : timerTask.activity.actionAdapter.getData()) {
                        actionInfo.acted = false;
                    }
                    timerTask.activity.actionAdapter.notifyDataSetChanged();
                }
            }
            byte[] data = {1, (byte) 170};
            Intent intent = new Intent("com.by.ble.action.write");
            intent.putExtra("text", data);
            timerTask.activity.sendBroadcast(intent);
            timerTask.activity.btnPlay.setImageResource(R.drawable.btn_programe_play);
            timerTask.activity.programmingBtnRoll.setVisibility(View.INVISIBLE);
            timerTask.activity.playing = false;
            timerTask.activity.programmingBtnRoll.clearAnimation();
            timerTask.activity.btnCancel.setImageResource(R.drawable.btn_programe_delete);
            timerTask.activity.btnFile.setImageResource(R.drawable.btn_programe_save);
            timerTask.activity.btnRecords.setImageResource(R.drawable.btn_programe_record);
            timerTask.activity.btnMusic.setImageResource(R.drawable.btn_programe_music);
            timerTask.activity.btnCancel.setClickable(true);
            timerTask.activity.btnFile.setClickable(true);
            timerTask.activity.btnRecords.setClickable(true);
            timerTask.activity.btnMusic.setClickable(true);
            timerTask.activity.programmingBtnHint.setClickable(true);
            timerTask.activity.app.programmePlaying = false;
            timerTask.activity.chooseAdapter.notifyDataSetChanged();
            // Cancelling the Timer discards any later scheduled runs of this task, and nulling
            // both fields lets a check for a running timer find none.
            if (timerTask.activity.actionTimer != null) {
                timerTask.activity.actionTimer.cancel();
                timerTask.activity.actionTimer = null;
                timerTask.activity.actionTimerTask.cancel();
                timerTask.activity.actionTimerTask = null;
            }
        }
    }
}
