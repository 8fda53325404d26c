/*
 * Routes clicks on the connect text to MainActivity.onClick through Butter Knife's debouncing
 * base, which drops repeat clicks until its posted re-enable runs.
 */
package com.by.puppygo.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MainActivityConnectTextClickListener extends DebouncingOnClickListener {
    MainActivityConnectTextClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
