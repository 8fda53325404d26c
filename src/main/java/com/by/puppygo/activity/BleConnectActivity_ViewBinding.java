/*
 * A ButterKnife-style binding for the connect screen: the constructor looks up the four clickable
 * views, stores textConnect in the activity and attaches a listener object to each view. Each view
 * is also kept here so that unbind can detach its listener. unbind clears everything and may be
 * called only once.
 */
package com.by.puppygo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.puppygo.R;

/**
 * Binds the connect screen's text and sends clicks on its four views to BleConnectActivity.onClick.
 */
public class BleConnectActivity_ViewBinding<T extends BleConnectActivity> implements Unbinder {
  /**
   * The target is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  private View viewImgConnect;

  private View viewTextConnect;

  private View viewImgHelp;

  private View viewTxtSkip;

  @UiThread
  public BleConnectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // is used in that error.
    view = Utils.findRequiredView(source, R.id.img_connect, "method 'onClick'");
    viewImgConnect = view;
    view.setOnClickListener(new BleConnectConnectIconClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.text_connect, "field 'textConnect' and method 'onClick'");
    // castView throws if the view with this id is not a TextView.
    target.textConnect = Utils.castView(view, R.id.text_connect, "field 'textConnect'", TextView.class);
    viewTextConnect = view;
    view.setOnClickListener(new BleConnectConnectTextClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_help, "method 'onClick'");
    viewImgHelp = view;
    view.setOnClickListener(new BleConnectHelpClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txt_skip, "method 'onClick'");
    viewTxtSkip = view;
    view.setOnClickListener(new BleConnectSkipClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textConnect = null;

    viewImgConnect.setOnClickListener(null);
    viewImgConnect = null;
    viewTextConnect.setOnClickListener(null);
    viewTextConnect = null;
    viewImgHelp.setOnClickListener(null);
    viewImgHelp = null;
    viewTxtSkip.setOnClickListener(null);
    viewTxtSkip = null;

    // This is cleared last, so the check above reports any later unbind.
    this.target = null;
  }
}
