/*
 * Tags a loaded list with an index chosen at creation: when the load listener fires, the updater's
 * updateList receives that index and the list unchanged.
 */
package com.pellevik.activity.view.activity.grade;

import java.util.List;

final class ScoreSubmitListCallback implements ScoreSubmitActivity.ScoreListLoadListener {
    private final ScoreSubmitActivity.ScoreListUpdater owner;
    private final int index;

    private ScoreSubmitListCallback(ScoreSubmitActivity.ScoreListUpdater updater, int index) {
        this.owner = updater;
        this.index = index;
    }

    public static ScoreSubmitActivity.ScoreListLoadListener create(ScoreSubmitActivity.ScoreListUpdater updater, int index) {
        return new ScoreSubmitListCallback(updater, index);
    }

    @Override
    public void onListLoaded(List list) {
        // A null or empty list is passed on as-is, with no check here.
        this.owner.updateList(this.index, list);
    }
}
