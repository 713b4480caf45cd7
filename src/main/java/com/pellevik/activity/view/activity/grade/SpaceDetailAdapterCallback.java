package com.pellevik.activity.view.activity.grade;

import com.pellevik.activity.view.adapter.SpaceDetailAdapter;


/**
 * When the adapter reports an action click, the activity praises the space (assistSpace); the
 * click itself carries no arguments.
 */
final class SpaceDetailAdapterCallback implements SpaceDetailAdapter.OnSpaceActionListener {
    private final SpaceDetailActivity activity;

    private SpaceDetailAdapterCallback(SpaceDetailActivity activity) {
        this.activity = activity;
    }

    public static SpaceDetailAdapter.OnSpaceActionListener create(SpaceDetailActivity activity) {
        return new SpaceDetailAdapterCallback(activity);
    }

    @Override
    public void onActionClick() {
        this.activity.assistSpace();
    }
}
