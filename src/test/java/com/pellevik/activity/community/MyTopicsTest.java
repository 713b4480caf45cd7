/*
 * Walks from sign-in through the mine tab, its profile cell and the person page to the signed-in
 * user's own topics. It then checks the order of the three listed topics and the topic id that a
 * tapped row carries into the detail screen.
 */
package com.pellevik.activity.community;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ItemMyTopicListBinding;
import com.pellevik.activity.databinding.MineHeadBinding;
import com.pellevik.activity.databinding.PersonHomeActivityBinding;
import com.pellevik.activity.view.activity.MainActivity;
import com.pellevik.activity.view.activity.community.TopicDetailActivity;
import com.pellevik.activity.view.activity.mine.MyTopicsActivity;
import com.pellevik.activity.view.activity.mine.PersonHomeActivity;
import com.pellevik.activity.view.fragment.MineFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyTopicsTest extends CommunityTestCase {

    @Test
    public void personPageListsOnesOwnTopicsNewestFirst() {
        main = next(signIn("13800000002", "parent123", false), MainActivity.class);
        main.findViewById(R.id.radio_mine).performClick();
        waitUntil(() -> true);
        MineHeadBinding head = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                // The mine tab's list keeps its header at child 0. If no MineFragment is found,
                // head stays null and the grid loop below throws.
                head = DataBindingUtil.getBinding(((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getChildAt(0));
            }
        }
        // Every grid child is cast to TextView, so a cell of another type would throw. The loop
        // does not stop at the match, so every cell with that text is clicked.
        for (int i = 0; i < head.grid.getChildCount(); i++) {
            if (((TextView) head.grid.getChildAt(i)).getText().toString().equals("个人资料")) {
                head.grid.getChildAt(i).performClick();
            }
        }
        PersonHomeActivity person = next(main, PersonHomeActivity.class);
        PersonHomeActivityBinding page = DataBindingUtil.getBinding(
                ((ViewGroup) person.findViewById(android.R.id.content)).getChildAt(0));
        page.topicLayout.performClick();
        MyTopicsActivity mine = next(person, MyTopicsActivity.class);

        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // Exactly three laid-out rows are awaited: the three topics this parent account owns.
        waitUntil(() -> list.getChildCount() == 3);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ItemMyTopicListBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            titles.add(row.title.getText().toString());
        }
        // Newest first, as the test name says.
        assertEquals(Arrays.asList("周末亲子阅读", "秋天的银杏", "关于课后服务的建议"), titles);
        list.getChildAt(1).performClick();
        // The middle row, 秋天的银杏, should open topic 401.
        assertEquals("401", next(mine, TopicDetailActivity.class).getIntent().getStringExtra("topicid"));
    }
}
