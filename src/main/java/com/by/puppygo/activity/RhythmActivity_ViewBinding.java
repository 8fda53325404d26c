/*
 * Binds RhythmActivity's ten tune buttons and return image: the constructor looks up each view in
 * source, type-checks it into the target's field and gives it its own click listener object built
 * from this binding and the target. unbind undoes this by clearing the target's fields, detaching
 * each listener and dropping the stored views, and it can run only once, since a second call finds
 * target null and throws. The constructor must run before the target's bound fields are used, as
 * they stay null until then.
 */
package com.by.puppygo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.puppygo.R;

public class RhythmActivity_ViewBinding<T extends RhythmActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each view is stored apart from the target's field so unbind can still remove its click
   * listener after that field has been nulled.
   */
  private View game1View;

  private View game2View;

  private View game3View;

  private View game4View;

  private View game5View;

  private View game6View;

  private View returnGameView;

  private View game7View;

  private View game8View;

  private View game9View;

  private View game10View;

  @UiThread
  public RhythmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception whose message uses this description when the id is
    // absent from source, and castView likewise fails when the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_game_1, "field 'btnGame1' and method 'onClick'");
    target.btnGame1 = Utils.castView(view, R.id.btn_game_1, "field 'btnGame1'", Button.class);
    game1View = view;
    // The listener receives both the binding and the target; what it does on a click is defined by
    // its own class.
    view.setOnClickListener(new RhythmLittleStarClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_game_2, "field 'btnGame2' and method 'onClick'");
    target.btnGame2 = Utils.castView(view, R.id.btn_game_2, "field 'btnGame2'", Button.class);
    game2View = view;
    view.setOnClickListener(new RhythmHappyBirthdayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_game_3, "field 'btnGame3' and method 'onClick'");
    target.btnGame3 = Utils.castView(view, R.id.btn_game_3, "field 'btnGame3'", Button.class);
    game3View = view;
    view.setOnClickListener(new RhythmLittleLambClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_game_4, "field 'btnGame4' and method 'onClick'");
    target.btnGame4 = Utils.castView(view, R.id.btn_game_4, "field 'btnGame4'", Button.class);
    game4View = view;
    view.setOnClickListener(new RhythmPainterClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_game_5, "field 'btnGame5' and method 'onClick'");
    target.btnGame5 = Utils.castView(view, R.id.btn_game_5, "field 'btnGame5'", Button.class);
    game5View = view;
    view.setOnClickListener(new RhythmJingleBellsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_game_6, "field 'btnGame6' and method 'onClick'");
    target.btnGame6 = Utils.castView(view, R.id.btn_game_6, "field 'btnGame6'", Button.class);
    game6View = view;
    view.setOnClickListener(new RhythmOdeToJoyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_return_game, "field 'imgReturnGame' and method 'onClick'");
    target.imgReturnGame = Utils.castView(view, R.id.img_return_game, "field 'imgReturnGame'", ImageView.class);
    returnGameView = view;
    view.setOnClickListener(new RhythmReturnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_game_7, "field 'btnGame7' and method 'onClick'");
    target.btnGame7 = Utils.castView(view, R.id.btn_game_7, "field 'btnGame7'", Button.class);
    game7View = view;
    view.setOnClickListener(new RhythmSchoolSongClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_game_8, "field 'btnGame8' and method 'onClick'");
    target.btnGame8 = Utils.castView(view, R.id.btn_game_8, "field 'btnGame8'", Button.class);
    game8View = view;
    view.setOnClickListener(new RhythmTwoTigersClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_game_9, "field 'btnGame9' and method 'onClick'");
    target.btnGame9 = Utils.castView(view, R.id.btn_game_9, "field 'btnGame9'", Button.class);
    game9View = view;
    view.setOnClickListener(new RhythmMotherClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_game_10, "field 'btnGame10' and method 'onClick'");
    target.btnGame10 = Utils.castView(view, R.id.btn_game_10, "field 'btnGame10'", Button.class);
    game10View = view;
    view.setOnClickListener(new RhythmOldFarmerClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference listener views already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnGame1 = null;
    target.btnGame2 = null;
    target.btnGame3 = null;
    target.btnGame4 = null;
    target.btnGame5 = null;
    target.btnGame6 = null;
    target.imgReturnGame = null;
    target.btnGame7 = null;
    target.btnGame8 = null;
    target.btnGame9 = null;
    target.btnGame10 = null;

    // Listeners are detached through the stored views before those references are dropped, since
    // the target fields were already cleared above.
    game1View.setOnClickListener(null);
    game1View = null;
    game2View.setOnClickListener(null);
    game2View = null;
    game3View.setOnClickListener(null);
    game3View = null;
    game4View.setOnClickListener(null);
    game4View = null;
    game5View.setOnClickListener(null);
    game5View = null;
    game6View.setOnClickListener(null);
    game6View = null;
    returnGameView.setOnClickListener(null);
    returnGameView = null;
    game7View.setOnClickListener(null);
    game7View = null;
    game8View.setOnClickListener(null);
    game8View = null;
    game9View.setOnClickListener(null);
    game9View = null;
    game10View.setOnClickListener(null);
    game10View = null;

    // Clearing target last marks the binding as used up for the check at the start of this method.
    this.target = null;
  }
}
