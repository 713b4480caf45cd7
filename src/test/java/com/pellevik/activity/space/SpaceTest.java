/*
 * Exercises the class space list under Robolectric. The teacher account opens it through the
 * class-tab shortcut, pages through posts ten at a time and refreshes from the top. It then opens
 * a post and, by long press, deletes a post while another stays.
 */
package com.pellevik.activity.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.grade.SpaceActivity;
import com.pellevik.activity.view.activity.grade.SpaceDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SpaceTest extends SpaceScreens {

    private static final String KITES = "今天孩子们在操场上放风筝，玩得很开心。";

    private SpaceActivity space() {
        return open("13800000001", "teach123", "空间", SpaceActivity.class);
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    @Test
    public void listPagesTenAtATimeAndTapOpensThePost() throws Exception {
        // Eleven posts plus the two already there make 13: a first page of 10, then 3 more from
        // the bottom pull.
        for (int i = 1; i <= 11; i++) {
            call("acttype", "addclassspace", "userid", "13", "classid", "1", "type", "1", "content", "动态" + i);
        }
        SpaceActivity space = space();
        row(list(space), "动态11");
        assertEquals(10, list(space).getAdapter().getItemCount());
        pull(space, SwipyRefreshLayoutDirection.BOTTOM);
        waitUntil(() -> list(space).getAdapter().getItemCount() == 13);
        // Resets the toast so only the answer to the next pull, which finds nothing left, is
        // matched.
        ShadowToast.reset();
        pull(space, SwipyRefreshLayoutDirection.BOTTOM);
        waitUntil(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        // Pulling from the top reloads just the first page, bringing the count back to 10.
        pull(space, SwipyRefreshLayoutDirection.TOP);
        waitUntil(() -> list(space).getAdapter().getItemCount() == 10);

        row(list(space), "动态11").performClick();
        SpaceDetailActivity detail = next(space, SpaceDetailActivity.class);
        // The detail opened from the tapped post lists its author's name.
        row(list(detail), "张建国");
    }

    @Test
    public void longPressOffersToDeleteOnlyOnesOwnPost() {
        SpaceActivity space = space();
        View others = row(list(space), KITES);
        // The kites post shows no action list on long press. The latest dialog is still a progress
        // dialog.
        others.performLongClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        // The other post does offer the list. Item 0 and then confirm delete it, leaving the kites
        // post alone in the list.
        row(list(space), "明天秋游，请带好水和帽子。").performLongClick();
        choose(0);
        choose(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> list(space).getAdapter().getItemCount() == 1);
        row(list(space), KITES);
    }
}
