/*
 * Passes a click on its bound view to FeedActivity.onClick, which branches on the view id; the
 * DebouncingOnClickListener base ignores repeat clicks until the current one is re-enabled.
 */
package com.by.puppygo.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class FeedReturnClickListener extends DebouncingOnClickListener {
    final FeedActivity_ViewBinding binding;
    final FeedActivity activity;

    FeedReturnClickListener(FeedActivity_ViewBinding binding, FeedActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}
