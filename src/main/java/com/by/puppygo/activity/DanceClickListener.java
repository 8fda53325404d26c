/*
 * Butter Knife click listener that passes the clicked view on to DanceActivity.onClick, so the
 * activity decides what the tap does.
 */
package com.by.puppygo.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class DanceClickListener extends DebouncingOnClickListener {
    final DanceActivity_ViewBinding binding;
    final DanceActivity activity;

    DanceClickListener(DanceActivity_ViewBinding viewBinding, DanceActivity host) {
        this.binding = viewBinding;
        this.activity = host;
    }

    @Override
    public final void doClick(View v) {
        activity.onClick(v);
    }
}
