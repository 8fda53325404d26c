/*
 * Binds MainActivity's eight views, six navigation buttons plus the connect image and its text,
 * and gives each one its own click listener. The constructor looks up each view by id, casts it
 * into the target's field, keeps the raw view in a private field and attaches a listener built
 * from this binding and the target. unbind nulls the target fields, removes every listener through
 * the saved views and clears target, so a second unbind throws.
 */
package com.by.puppygo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.puppygo.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  protected T target;

  /**
   * Each saved view lets unbind detach its listener after the matching target field has been
   * nulled.
   */
  private View viewBtnMainProgrammer;

  private View viewBtnMainFeed;

  private View viewBtnMainRemote;

  private View viewBtnMainDance;

  private View viewBtnMainGame;

  private View viewBtnMainSetting;

  private View viewImgMainConnect;

  private View viewTxtMainConnect;

  /**
   * source must contain all eight ids. A missing id or a wrong type makes ButterKnife throw
   * IllegalStateException naming the quoted field, and the views after it are not bound.
   */
  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_main_programmer, "field 'btnMainProgrammer' and method 'onClick'");
    target.btnMainProgrammer = Utils.castView(view, R.id.btn_main_programmer, "field 'btnMainProgrammer'", Button.class);
    viewBtnMainProgrammer = view;
    view.setOnClickListener(new MainActivityProgrammerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_main_feed, "field 'btnMainFeed' and method 'onClick'");
    target.btnMainFeed = Utils.castView(view, R.id.btn_main_feed, "field 'btnMainFeed'", Button.class);
    viewBtnMainFeed = view;
    view.setOnClickListener(new MainActivityFeedClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_main_remote, "field 'btnMainRemote' and method 'onClick'");
    target.btnMainRemote = Utils.castView(view, R.id.btn_main_remote, "field 'btnMainRemote'", Button.class);
    viewBtnMainRemote = view;
    view.setOnClickListener(new MainActivityRemoteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_main_dance, "field 'btnMainDance' and method 'onClick'");
    target.btnMainDance = Utils.castView(view, R.id.btn_main_dance, "field 'btnMainDance'", Button.class);
    viewBtnMainDance = view;
    view.setOnClickListener(new MainActivityDanceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_main_game, "field 'btnMainGame' and method 'onClick'");
    target.btnMainGame = Utils.castView(view, R.id.btn_main_game, "field 'btnMainGame'", Button.class);
    viewBtnMainGame = view;
    view.setOnClickListener(new MainActivityGameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_main_setting, "field 'btnMainSetting' and method 'onClick'");
    target.btnMainSetting = Utils.castView(view, R.id.btn_main_setting, "field 'btnMainSetting'", Button.class);
    viewBtnMainSetting = view;
    view.setOnClickListener(new MainActivitySettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_main_connect, "field 'imgMainConnect' and method 'onClick'");
    target.imgMainConnect = Utils.castView(view, R.id.img_main_connect, "field 'imgMainConnect'", ImageView.class);
    viewImgMainConnect = view;
    // The image and the text each get their own listener object, while MainActivity.onClick
    // handles both ids in one case.
    view.setOnClickListener(new MainActivityConnectImageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_main_connect, "field 'txtMainConnect' and method 'onClick'");
    target.txtMainConnect = Utils.castView(view, R.id.txt_main_connect, "field 'txtMainConnect'", TextView.class);
    viewTxtMainConnect = view;
    view.setOnClickListener(new MainActivityConnectTextClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnMainProgrammer = null;
    target.btnMainFeed = null;
    target.btnMainRemote = null;
    target.btnMainDance = null;
    target.btnMainGame = null;
    target.btnMainSetting = null;
    target.imgMainConnect = null;
    target.txtMainConnect = null;

    // Detaching the listeners removes the views' references to listener objects that hold this
    // binding and the activity.
    viewBtnMainProgrammer.setOnClickListener(null);
    viewBtnMainProgrammer = null;
    viewBtnMainFeed.setOnClickListener(null);
    viewBtnMainFeed = null;
    viewBtnMainRemote.setOnClickListener(null);
    viewBtnMainRemote = null;
    viewBtnMainDance.setOnClickListener(null);
    viewBtnMainDance = null;
    viewBtnMainGame.setOnClickListener(null);
    viewBtnMainGame = null;
    viewBtnMainSetting.setOnClickListener(null);
    viewBtnMainSetting = null;
    viewImgMainConnect.setOnClickListener(null);
    viewImgMainConnect = null;
    viewTxtMainConnect.setOnClickListener(null);
    viewTxtMainConnect = null;

    // Cleared only after every field and listener above has been released.
    this.target = null;
  }
}
