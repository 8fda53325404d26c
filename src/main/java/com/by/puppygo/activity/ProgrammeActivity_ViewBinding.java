/*
 * Connects ProgrammeActivity's annotated fields to the views in its layout, attaches a click
 * listener to each of the nine clickable views, and undoes both in unbind. The constructor finds
 * every id in the source view, casts it, and stores it in the target's field. For each clickable
 * view it also keeps the view in a private field so that unbind can later remove the listener.
 * unbind clears the target's fields, detaches the listeners and drops target, so a second call
 * throws.
 */
package com.by.puppygo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.puppygo.R;

public class ProgrammeActivity_ViewBinding<T extends ProgrammeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * This and the private view fields below each hold a view that was given a click listener, kept
   * only so unbind can reset that listener to null; views without listeners are not stored.
   */
  private View viewRecords;

  private View viewCancel;

  private View viewMusic;

  private View viewPlay;

  private View viewFile;

  private View viewReturnGame;

  private View viewRoll;

  private View viewHint;

  private View viewRelativeBg;

  /**
   * Runs on the UI thread because it reads views and sets listeners. If an id is missing from
   * source or a view has the wrong class, the lookup throws and binding stops part-way, with the
   * fields bound before it already set.
   */
  @UiThread
  public ProgrammeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error thrown when the id is absent; it names both
    // the field and the onClick handler, so the report shows everything that depended on this
    // view.
    view = Utils.findRequiredView(source, R.id.programming_btn_records, "field 'btnRecords' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the field description if it
    // does not match.
    target.btnRecords = Utils.castView(view, R.id.programming_btn_records, "field 'btnRecords'", ImageView.class);
    viewRecords = view;
    // Each clickable view gets its own listener class, built with this binding and the target.
    view.setOnClickListener(new ProgrammeRecordsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.programming_btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.programming_btn_cancel, "field 'btnCancel'", ImageView.class);
    viewCancel = view;
    view.setOnClickListener(new ProgrammeCancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.programming_btn_music, "field 'btnMusic' and method 'onClick'");
    target.btnMusic = Utils.castView(view, R.id.programming_btn_music, "field 'btnMusic'", ImageView.class);
    viewMusic = view;
    view.setOnClickListener(new ProgrammeMusicClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.programming_btn_play, "field 'btnPlay' and method 'onClick'");
    target.btnPlay = Utils.castView(view, R.id.programming_btn_play, "field 'btnPlay'", ImageView.class);
    viewPlay = view;
    view.setOnClickListener(new ProgrammePlayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.programming_btn_file, "field 'btnFile' and method 'onClick'");
    target.btnFile = Utils.castView(view, R.id.programming_btn_file, "field 'btnFile'", ImageView.class);
    viewFile = view;
    view.setOnClickListener(new ProgrammeFileClickListener(this, target));
    // The two recycler views are looked up and cast in one step and get no listener, so no private
    // view field is kept for them.
    target.actionRecyclerView = Utils.findRequiredViewAsType(source, R.id.action_recycler_view, "field 'actionRecyclerView'", RecyclerView.class);
    target.chooseRecyclerView = Utils.findRequiredViewAsType(source, R.id.choose_recycler_view, "field 'chooseRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_return_game, "field 'imgReturnGame' and method 'onClick'");
    target.imgReturnGame = Utils.castView(view, R.id.img_return_game, "field 'imgReturnGame'", ImageView.class);
    viewReturnGame = view;
    view.setOnClickListener(new ProgrammeReturnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.programming_btn_roll, "field 'programmingBtnRoll' and method 'onClick'");
    target.programmingBtnRoll = Utils.castView(view, R.id.programming_btn_roll, "field 'programmingBtnRoll'", ImageView.class);
    viewRoll = view;
    view.setOnClickListener(new ProgrammeRollClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.programming_btn_hint, "field 'programmingBtnHint' and method 'onClick'");
    target.programmingBtnHint = Utils.castView(view, R.id.programming_btn_hint, "field 'programmingBtnHint'", ImageView.class);
    viewHint = view;
    view.setOnClickListener(new ProgrammeHintClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.programming_relative_bg, "field 'programmingRelativeBg' and method 'onClick'");
    // The background is cast to RelativeLayout rather than ImageView but is clickable like the
    // buttons.
    target.programmingRelativeBg = Utils.castView(view, R.id.programming_relative_bg, "field 'programmingRelativeBg'", RelativeLayout.class);
    viewRelativeBg = view;
    view.setOnClickListener(new ProgrammeBackgroundClickListener(this, target));
    // The six hint images are field-only bindings, so unbind only has to null the target's fields
    // for them.
    target.btnPlayHint = Utils.findRequiredViewAsType(source, R.id.programming_btn_play_hint, "field 'btnPlayHint'", ImageView.class);
    target.btnCancelyHint = Utils.findRequiredViewAsType(source, R.id.programming_btn_cancely_hint, "field 'btnCancelyHint'", ImageView.class);
    target.btnRecordsyHint = Utils.findRequiredViewAsType(source, R.id.programming_btn_recordsy_hint, "field 'btnRecordsyHint'", ImageView.class);
    target.btnMusicyHint = Utils.findRequiredViewAsType(source, R.id.programming_btn_musicy_hint, "field 'btnMusicyHint'", ImageView.class);
    target.btnFileHint = Utils.findRequiredViewAsType(source, R.id.programming_btn_file_hint, "field 'btnFileHint'", ImageView.class);
    target.programmingBtnFoodHint = Utils.findRequiredViewAsType(source, R.id.programming_btn_food_hint, "field 'programmingBtnFoodHint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws here instead of dereferencing the view fields
    // already cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity no longer holds its views, and any later access to
    // these fields sees null.
    target.btnRecords = null;
    target.btnCancel = null;
    target.btnMusic = null;
    target.btnPlay = null;
    target.btnFile = null;
    target.actionRecyclerView = null;
    target.chooseRecyclerView = null;
    target.imgReturnGame = null;
    target.programmingBtnRoll = null;
    target.programmingBtnHint = null;
    target.programmingRelativeBg = null;
    target.btnPlayHint = null;
    target.btnCancelyHint = null;
    target.btnRecordsyHint = null;
    target.btnMusicyHint = null;
    target.btnFileHint = null;
    target.programmingBtnFoodHint = null;

    // Each listener holds this binding and the target, so it is removed from its view before the
    // private reference is dropped.
    viewRecords.setOnClickListener(null);
    viewRecords = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewMusic.setOnClickListener(null);
    viewMusic = null;
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewFile.setOnClickListener(null);
    viewFile = null;
    viewReturnGame.setOnClickListener(null);
    viewReturnGame = null;
    viewRoll.setOnClickListener(null);
    viewRoll = null;
    viewHint.setOnClickListener(null);
    viewHint = null;
    viewRelativeBg.setOnClickListener(null);
    viewRelativeBg = null;

    // Cleared last so that the guard at the top rejects any further call.
    this.target = null;
  }
}
