/*
 * Butter Knife click listener for the volume label that passes the clicked view on to
 * SettingActivity.onClick, which decides the action.
 */
package com.by.puppygo.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SettingVolumeLabelClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingVolumeLabelClickListener(SettingActivity_ViewBinding viewBinding, SettingActivity host) {
        this.binding = viewBinding;
        this.activity = host;
    }

    @Override
    public final void doClick(View v) {
        activity.onClick(v);
    }
}
