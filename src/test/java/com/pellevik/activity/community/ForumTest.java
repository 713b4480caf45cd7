/*
 * Drives two forum screens against the test server: the photo square, reached from the community
 * tab's first section grid, and a school forum reached from a class shortcut. Topics are first
 * posted over HTTP as user 13. The tests then check listing order, paging by pull-to-refresh,
 * refusal to delete another user's topic, and the topic id that a tapped row opens.
 */
package com.pellevik.activity.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.FragmentCommunitySectionBinding;
import com.pellevik.activity.databinding.PhotoSquareActivityBinding;
import com.pellevik.activity.view.activity.community.BBSActivity;
import com.pellevik.activity.view.activity.community.PhotoSquareActivity;
import com.pellevik.activity.view.activity.community.TopicDetailActivity;
import com.pellevik.activity.view.fragment.CommunityFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class ForumTest extends CommunityTestCase {

    @Test
    public void photoSquareShowsItsForumAndPagesItsTopics() throws Exception {
        CommunityFragment tab = communityTab("13800000002", "parent123", 6);
        // The first child fragment holds the section grids, and its first cell opens the photo
        // square.
        FragmentCommunitySectionBinding grids = DataBindingUtil.getBinding(
                tab.getChildFragmentManager().getFragments().get(0).getView());
        grids.recyclerView.getChildAt(0).performClick();
        PhotoSquareActivity square = next(main, PhotoSquareActivity.class);
        PhotoSquareActivityBinding screen = DataBindingUtil.getBinding(
                ((ViewGroup) square.findViewById(android.R.id.content)).getChildAt(0));
        RecyclerView list = screen.recyclerView;
        // Rows can be laid out before the header's topic count is bound, so both are awaited
        // before the header asserts.
        waitUntil(() -> topicRows(list).size() == 2 && screen.topicText.getText().length() > 0);
        assertEquals("摄影广场", screen.titleText.getText().toString());
        assertEquals("2个话题", screen.topicText.getText().toString());
        assertEquals("晒出你眼中的校园", screen.contentText.getText().toString());
        assertEquals(Arrays.asList("运动会掠影", "秋天的银杏"), titles(list));

        // Twenty more topics, 话题1 to 话题20, bring forum 21 to 22 topics, more than one page.
        postTopics("13", "21", 20);
        pull(screen.refreshLayout, SwipyRefreshLayoutDirection.TOP);
        // A top pull reloads page one only, which holds 20 of the 22 topics.
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        // A bottom pull appends the rest: 20 + 2 = 22.
        pull(screen.refreshLayout, SwipyRefreshLayoutDirection.BOTTOM);
        waitUntil(() -> list.getAdapter().getItemCount() == 22);
        // topicRows reads only laid-out children, so the oldest row must be scrolled in before its
        // title can be found.
        list.scrollToPosition(21);
        waitUntil(() -> titles(list).contains("秋天的银杏"));
        pull(screen.refreshLayout, SwipyRefreshLayoutDirection.BOTTOM);
        // A third pull finds nothing left: the app shows this toast, the count stays 22 and the
        // spinner is turned off.
        waitUntil(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(22, list.getAdapter().getItemCount());
        assertTrue(!screen.refreshLayout.isRefreshing());

        row(list, "运动会掠影").getRoot().performClick();
        assertEquals("402", next(square, TopicDetailActivity.class).getIntent().getStringExtra("topicid"));
    }

    @Test
    public void schoolForumListsItsTopicsAndDeletesOnlyOnesOwn() throws Exception {
        // One topic by user 13 in forum 24; its id is kept to check the detail intent when that
        // row is opened at the end.
        String others = postTopics("13", "24", 1);
        BBSActivity bbs = next(tapShortcut("13800000001", "teach123", "国学"), BBSActivity.class);
        RecyclerView list = bbs.findViewById(R.id.recyclerView);
        waitUntil(() -> topicRows(list).size() == 2);
        assertEquals(Arrays.asList("话题1", "《论语》每日一句"), titles(list));

        longPressDelete(row(list, "话题1").getRoot(), YES);
        // Deleting another user's topic is refused with this toast, and the row stays listed,
        // which the later asserts rely on.
        assertEquals("您不能删除别人话题", ShadowToast.getTextOfLatestToast());
        longPressDelete(row(list, "《论语》每日一句").getRoot(), YES);
        waitUntil(() -> topicRows(list).size() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("话题1"), titles(list));

        row(list, "话题1").getRoot().performClick();
        assertEquals(others, next(bbs, TopicDetailActivity.class).getIntent().getStringExtra("topicid"));
    }
}
