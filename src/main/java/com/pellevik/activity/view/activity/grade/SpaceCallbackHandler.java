package com.pellevik.activity.view.activity.grade;

/**
 * Receives a space list row's long press: the post id and the id of the user who wrote it.
 * SpaceActivity implements it.
 */
interface SpaceCallbackHandler {

    void onSpaceAction(String spaceid, String userid);
}
