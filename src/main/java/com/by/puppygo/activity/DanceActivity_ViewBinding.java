/*
 * Binds DanceActivity's toggle button: it checks the view's type, stores it in the activity and
 * attaches a DanceClickListener. unbind removes that listener and clears both references.
 */
package com.by.puppygo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.puppygo.R;

/**
 * Binds the dance toggle and sends its clicks to DanceActivity.onClick.
 */
public class DanceActivity_ViewBinding<T extends DanceActivity> implements Unbinder {
    protected T target;

    private View viewBtnDanceToggle;

    @UiThread
    public DanceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // This throws if the layout lacks btn_dance_toggle. castView below throws if the view is
        // not a ToggleButton.
        view = Utils.findRequiredView(source, R.id.btn_dance_toggle, "field 'btnDanceToggle' and method 'onClick'");
        target.btnDanceToggle = Utils.castView(view, R.id.btn_dance_toggle, "field 'btnDanceToggle'", ToggleButton.class);
        viewBtnDanceToggle = view;
        view.setOnClickListener(new DanceClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is null after a first unbind, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnDanceToggle = null;

        viewBtnDanceToggle.setOnClickListener(null);
        viewBtnDanceToggle = null;

        this.target = null;
    }
}
