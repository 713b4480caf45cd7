/*
 * Relays check-state changes of a compound button to the static
 * CommunitySectionFragment.toggleVisibility, together with the RecyclerView fixed at creation, so
 * one listener serves one list. No fragment instance is held; only the view is captured.
 */
package com.pellevik.activity.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;

/**
 * Implement the check changed call back.
 */
final class CommunitySectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final RecyclerView view;

    private CommunitySectionCheckListener(RecyclerView view) {
        this.view = view;
    }

    /**
     * Creates the view check changed listener.
     */
    public static CompoundButton.OnCheckedChangeListener create(RecyclerView view) {
        return new CommunitySectionCheckListener(view);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        CommunitySectionFragment.toggleVisibility(view, compoundButton, b);
    }
}
