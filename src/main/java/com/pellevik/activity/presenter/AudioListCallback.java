/*
 * RxJava action that passes each emitted audio list to AudioListPresenter.deliverList, which
 * forwards it unchanged to the presenter's AudioListView listener.
 */
package com.pellevik.activity.presenter;

import com.pellevik.activity.model.entity.AudioEntity;

import java.util.List;

import rx.functions.Action1;

final class AudioListCallback implements Action1<List<AudioEntity>> {

    private final AudioListPresenter presenter;

    private AudioListCallback(AudioListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<List<AudioEntity>> create(AudioListPresenter presenter) {
        return new AudioListCallback(presenter);
    }

    @Override
    public void call(List<AudioEntity> data) {
        presenter.deliverList(data);
    }
}
