/*
 * Passes a click to ProgrammeActivity.onClick with the clicked view unchanged. ButterKnife's base
 * class first ignores further clicks on any debounced view until it re-enables itself.
 */
package com.by.puppygo.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ProgrammeBackgroundClickListener extends DebouncingOnClickListener {
    final ProgrammeActivity_ViewBinding binding;
    final ProgrammeActivity activity;
    ProgrammeBackgroundClickListener(ProgrammeActivity_ViewBinding binding, ProgrammeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public final void doClick(View v) { activity.onClick(v); }
}
