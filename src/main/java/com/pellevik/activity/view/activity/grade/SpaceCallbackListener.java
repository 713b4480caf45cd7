/*
 * Adapter listener that relays each space action's two strings, str and ids, to the handler's
 * onSpaceAction in the same order.
 */
package com.pellevik.activity.view.activity.grade;

import com.pellevik.activity.view.adapter.SpaceListAdapter;


final class SpaceCallbackListener implements SpaceListAdapter.OnSpaceActionListener {

    /**
     * Set once at creation; if it is null, every action throws NullPointerException.
     */
    private final SpaceCallbackHandler owner;

    private SpaceCallbackListener(SpaceCallbackHandler string) {
        owner = string;
    }

    public static SpaceListAdapter.OnSpaceActionListener create(SpaceCallbackHandler string) {
        return new SpaceCallbackListener(string);
    }

    @Override
    public void onSpaceAction(String str, String ids) {
        owner.onSpaceAction(str, ids);
    }
}
