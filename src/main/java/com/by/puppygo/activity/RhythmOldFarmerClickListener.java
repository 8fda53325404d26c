/*
 * Passes a click to RhythmActivity.onClick with the clicked view unchanged. ButterKnife's base
 * class first ignores further clicks on any debounced view until it re-enables itself.
 */
package com.by.puppygo.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class RhythmOldFarmerClickListener extends DebouncingOnClickListener {
    final RhythmActivity_ViewBinding binding;
    final RhythmActivity activity;
    RhythmOldFarmerClickListener(RhythmActivity_ViewBinding binding, RhythmActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public final void doClick(View v) { activity.onClick(v); }
}
