/*
 * Passes a click to RemoteControlActivity.onClick with the clicked view unchanged. ButterKnife's
 * base class first ignores further clicks on any debounced view until it re-enables itself.
 */
package com.by.puppygo.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class RemoteControlCall6ClickListener extends DebouncingOnClickListener {
    final RemoteControlActivity_ViewBinding binding;
    final RemoteControlActivity activity;
    RemoteControlCall6ClickListener(RemoteControlActivity_ViewBinding binding, RemoteControlActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public final void doClick(View v) { activity.onClick(v); }
}
