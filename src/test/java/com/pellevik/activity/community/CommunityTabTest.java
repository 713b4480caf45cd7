/*
 * Exercises the community tab of the main screen, signed in as a seeded parent account. It checks
 * the hot-topic list with its header ad pager, the forum section grids and the expandable web-link
 * grid. It also checks the screen each tap starts, with its extras, a pull from the top that picks
 * up a newly posted topic, and long-press deletion that only works on the user's own topic.
 */
package com.pellevik.activity.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.CommunityHeadViewBinding;
import com.pellevik.activity.databinding.FragmentCommunitySectionBinding;
import com.pellevik.activity.databinding.ItemCommunitySectionBinding;
import com.pellevik.activity.view.activity.WebActivity;
import com.pellevik.activity.view.activity.community.PhotoSquareActivity;
import com.pellevik.activity.view.activity.community.TopicDetailActivity;
import com.pellevik.activity.view.fragment.CommunityFragment;
import com.pellevik.activity.view.fragment.CommunitySectionFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class CommunityTabTest extends CommunityTestCase {

    @Test
    public void tabShowsAdsForumSectionsAndHotTopics() throws Exception {
        CommunityFragment tab = communityTab("13800000002", "parent123", 6);
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("秋天的银杏", "运动会掠影", "新学期寄语"), titles(list).subList(0, 3));
        // Every non-digit is stripped from the assist text, so only the count of 2 is compared,
        // whatever wording surrounds it.
        assertEquals("2", row(list, "秋天的银杏").assist.getText().toString().replaceAll("\\D", ""));

        // The header is the list's first child, and its binding gives the ad pager, which holds
        // two pages.
        CommunityHeadViewBinding head = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals(2, head.pager1.getAdapter().getCount());
        Fragment section = tab.getChildFragmentManager().getFragments().get(0);
        assertTrue(section instanceof CommunitySectionFragment);
        FragmentCommunitySectionBinding grids = DataBindingUtil.getBinding(section.getView());
        // The section row shows five forums, while the web-link grid stays hidden until the
        // checkbox is tapped.
        assertEquals(5, grids.recyclerView.getChildCount());
        assertEquals(View.GONE, grids.grid.getVisibility());
        grids.checkbox.performClick();
        // The grid fills only after the tap, so the test waits for its two items before checking
        // that it is shown.
        waitUntil(() -> grids.grid.getChildCount() == 2);
        assertEquals(View.VISIBLE, grids.grid.getVisibility());

        ItemCommunitySectionBinding web = DataBindingUtil.getBinding(grids.grid.getChildAt(0));
        web.getRoot().performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The link carries the signed-in user's id, 12, as a query parameter on the server's base
        // URL.
        assertEquals(server.baseUrl() + "community/web/baike?userid=12", page.getStringExtra("url"));
        // A second tap on the checkbox hides the grid again.
        grids.checkbox.performClick();
        assertEquals(View.GONE, grids.grid.getVisibility());

        grids.recyclerView.getChildAt(0).performClick();
        PhotoSquareActivity square = next(main, PhotoSquareActivity.class);
        // The forum id reaches the photo screen as a string extra.
        assertEquals("21", square.getIntent().getStringExtra("forumId"));

        // a topic posted meanwhile shows after a pull from the top, under the one section grid;
        // a tap opens it
        String posted = postTopics("13", "23", 1);
        pull(tab.getView().findViewById(R.id.refresh_layout), SwipyRefreshLayoutDirection.TOP);
        // The topic rows go from six to seven once the reload shows the posted topic.
        waitUntil(() -> topicRows(list).size() == 7);
        assertEquals(1, tab.getChildFragmentManager().getFragments().size());
        row(list, "话题1").getRoot().performClick();
        TopicDetailActivity detail = next(main, TopicDetailActivity.class);
        // The detail screen gets the id that postTopics returned, passed as a string extra.
        assertEquals(posted, detail.getIntent().getStringExtra("topicid"));
    }

    @Test
    public void longPressDeletesOnlyOnesOwnTopic() {
        CommunityFragment tab = communityTab("13800000002", "parent123", 6);
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);

        // Confirming the delete on another user's topic leaves that topic in place and shows a
        // refusal toast.
        longPressDelete(row(list, "运动会掠影").getRoot(), YES);
        assertEquals("您不能删除别人话题", ShadowToast.getTextOfLatestToast());

        longPressDelete(row(list, "秋天的银杏").getRoot(), YES);
        // The user's own topic is removed, taking the topic rows from six to five, while the other
        // user's topic stays.
        waitUntil(() -> topicRows(list).size() == 5);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(titles(list).contains("秋天的银杏"));
        assertTrue(titles(list).contains("运动会掠影"));
    }
}
