/*
 * Connects RemoteControlActivity's annotated fields to the views in its layout, gives click
 * listeners to the return image and the six call buttons, and reverses this in unbind. The
 * constructor finds each id in source, casts it and assigns it to the target. Only the seven
 * clickable views are kept in private fields, so that unbind can detach their listeners. unbind
 * clears the target's eleven view fields, removes the listeners and nulls target, so a second call
 * throws IllegalStateException.
 */
package com.by.puppygo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.puppygo.R;
import com.by.puppygo.view.RemoteControlView;

public class RemoteControlActivity_ViewBinding<T extends RemoteControlActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled only at the end of unbind, where it serves as the
   * already-unbound marker.
   */
  protected T target;

  /**
   * This and the six fields below exist only so unbind can reach the clickable views and remove
   * their listeners.
   */
  private View viewReturnGame;

  private View viewCall1;

  private View viewCall2;

  private View viewCall3;

  private View viewCall4;

  private View viewCall5;

  private View viewCall6;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong class makes the lookup throw,
   * which leaves the fields bound before it assigned.
   */
  @UiThread
  public RemoteControlActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The surface view is bound with no listener here; the activity registers itself as its
    // RemoteListener in onCreate.
    target.remoteSurfaceView = Utils.findRequiredViewAsType(source, R.id.remote_surface_view, "field 'remoteSurfaceView'", RemoteControlView.class);
    view = Utils.findRequiredView(source, R.id.img_return_game, "field 'imgReturnGame' and method 'onClick'");
    target.imgReturnGame = Utils.castView(view, R.id.img_return_game, "field 'imgReturnGame'", ImageView.class);
    viewReturnGame = view;
    // Each clickable view gets its own listener class, constructed with this binding and the
    // target.
    view.setOnClickListener(new RemoteControlReturnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_remote_call_1, "field 'btnRemoteCall1' and method 'onClick'");
    target.btnRemoteCall1 = Utils.castView(view, R.id.btn_remote_call_1, "field 'btnRemoteCall1'", Button.class);
    viewCall1 = view;
    view.setOnClickListener(new RemoteControlCall1ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_remote_call_2, "field 'btnRemoteCall2' and method 'onClick'");
    target.btnRemoteCall2 = Utils.castView(view, R.id.btn_remote_call_2, "field 'btnRemoteCall2'", Button.class);
    viewCall2 = view;
    view.setOnClickListener(new RemoteControlCall2ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_remote_call_3, "field 'btnRemoteCall3' and method 'onClick'");
    target.btnRemoteCall3 = Utils.castView(view, R.id.btn_remote_call_3, "field 'btnRemoteCall3'", Button.class);
    viewCall3 = view;
    view.setOnClickListener(new RemoteControlCall3ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_remote_call_4, "field 'btnRemoteCall4' and method 'onClick'");
    target.btnRemoteCall4 = Utils.castView(view, R.id.btn_remote_call_4, "field 'btnRemoteCall4'", Button.class);
    viewCall4 = view;
    view.setOnClickListener(new RemoteControlCall4ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_remote_call_5, "field 'btnRemoteCall5' and method 'onClick'");
    target.btnRemoteCall5 = Utils.castView(view, R.id.btn_remote_call_5, "field 'btnRemoteCall5'", Button.class);
    viewCall5 = view;
    view.setOnClickListener(new RemoteControlCall5ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_remote_call_6, "field 'btnRemoteCall6' and method 'onClick'");
    target.btnRemoteCall6 = Utils.castView(view, R.id.btn_remote_call_6, "field 'btnRemoteCall6'", Button.class);
    viewCall6 = view;
    view.setOnClickListener(new RemoteControlCall6ClickListener(this, target));
    // These three views are looked up and cast in one step with no listener, so no private view
    // field is kept for them.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.action_list, "field 'mRecyclerView'", RecyclerView.class);
    target.txtNotification = Utils.findRequiredViewAsType(source, R.id.txt_notification, "field 'txtNotification'", TextView.class);
    target.txtActioning = Utils.findRequiredViewAsType(source, R.id.txt_actioning, "field 'txtActioning'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a repeated call instead of reaching the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these are null the activity no longer holds its views, and later reads of these fields
    // see null.
    target.remoteSurfaceView = null;
    target.imgReturnGame = null;
    target.btnRemoteCall1 = null;
    target.btnRemoteCall2 = null;
    target.btnRemoteCall3 = null;
    target.btnRemoteCall4 = null;
    target.btnRemoteCall5 = null;
    target.btnRemoteCall6 = null;
    target.mRecyclerView = null;
    target.txtNotification = null;
    target.txtActioning = null;

    // The listeners hold this binding and the target, so each is removed from its view before the
    // reference is dropped.
    viewReturnGame.setOnClickListener(null);
    viewReturnGame = null;
    viewCall1.setOnClickListener(null);
    viewCall1 = null;
    viewCall2.setOnClickListener(null);
    viewCall2 = null;
    viewCall3.setOnClickListener(null);
    viewCall3 = null;
    viewCall4.setOnClickListener(null);
    viewCall4 = null;
    viewCall5.setOnClickListener(null);
    viewCall5 = null;
    viewCall6.setOnClickListener(null);
    viewCall6 = null;

    // Cleared last so the guard at the top rejects any later call.
    this.target = null;
  }
}
