/*
 * Bridges AudioSelectAdapter item clicks to PickAudioActivity.returnAudio, handing over the held
 * activity and the clicked AudioEntity as they arrive.
 */
package com.pellevik.activity.view.activity.message;

import com.pellevik.activity.model.entity.AudioEntity;
import com.pellevik.activity.view.adapter.AudioSelectAdapter;

final class PickAudioItemCallback implements AudioSelectAdapter.OnAudioClickListener {
    private final PickAudioActivity activity;

    private PickAudioItemCallback(PickAudioActivity activity) {
        this.activity = activity;
    }

    public static AudioSelectAdapter.OnAudioClickListener create(PickAudioActivity activity) {
        return new PickAudioItemCallback(activity);
    }

    @Override
    public void onAudioClick(AudioEntity entity) {
        // The entity goes on exactly as the adapter reported it; no lookup or copy happens here.
        PickAudioActivity.returnAudio(activity, entity);
    }
}
