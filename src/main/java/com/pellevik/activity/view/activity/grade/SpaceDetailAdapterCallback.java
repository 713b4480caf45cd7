package com.pellevik.activity.view.activity.grade;

import com.pellevik.activity.view.adapter.SpaceDetailAdapter;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * When the adapter reports an action click, the activity reloads its data; the click itself
 * carries no arguments.
 */
final class SpaceDetailAdapterCallback implements SpaceDetailAdapter.OnActionClickListener {
    private final SpaceDetailActivity activity;

    private SpaceDetailAdapterCallback(SpaceDetailActivity activity) {
        this.activity = activity;
    }

    public static SpaceDetailAdapter.OnActionClickListener create(SpaceDetailActivity activity) {
        return new SpaceDetailAdapterCallback(activity);
    }

    @Override
    @LambdaForm$Hidden
    public void onActionClick() {
        this.activity.reloadData();
    }
}
