/*
 * Signs in with a parent account, opens the vote list and checks that a user's vote counts once,
 * whether it is cast from a row's button or from the detail screen. It also checks that the row
 * count, the header total and the detail count agree. Rows are found by their visible text and
 * mapped back to their data-binding objects, so the assertions read the bound views directly. The
 * first test moves "最美教室" from 1 to 2, and the second moves "书香班级" from 0 to 1.
 */
package com.pellevik.activity.space;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.databinding.SchoolVoteItemBinding;
import com.pellevik.activity.databinding.VoteListHeadBinding;
import com.pellevik.activity.view.activity.VoteDetailActivity;
import com.pellevik.activity.view.activity.grade.VoteActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class VoteTest extends SpaceScreens {

    private VoteActivity votes;

    private RecyclerView list() {
        return votes.findViewById(R.id.recyclerView);
    }

    /**
     * DataBindingUtil.getBinding gives null for a view that was not inflated through data binding,
     * so this works only on rows whose root is a bound layout.
     */
    private SchoolVoteItemBinding vote(String title) {
        return DataBindingUtil.getBinding(row(list(), title));
    }

    private String total() {
        // The header row is located by its label "总票数：". Its votesCount text is expected to go
        // from 1 to 2 after the single vote in the first test.
        return DataBindingUtil.<VoteListHeadBinding>getBinding(row(list(), "总票数：")).votesCount.getText().toString();
    }

    /** The vote count of the detail (the text under its date), once the vote with that title shows. */
    private static TextView count(VoteDetailActivity detail, String title) {
        // The detail fills in asynchronously, so the test waits until the title text appears
        // somewhere in the window before it reads the count.
        waitUntil(() -> find(detail.getWindow().getDecorView(), title) != null);
        // The count is taken by position, as the third child (index 2) of the wrapper layout, so
        // reordering that layout's children breaks this lookup.
        return (TextView) ((ViewGroup) detail.findViewById(R.id.wrapper)).getChildAt(2);
    }

    @Test
    public void aVoteFromTheListCountsOnceAndTheCountsShowIt() throws Exception {
        votes = open("13800000002", "parent123", "投票", VoteActivity.class);
        assertEquals("1", vote("最美教室").count.getText().toString());
        assertEquals("1", total());
        vote("最美教室").btnVote.performClick();
        // The vote request completes asynchronously, so the test polls for the success toast
        // before it checks the button and the counts.
        waitUntil(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已投票", vote("最美教室").btnVote.getText().toString());
        assertEquals("2", vote("最美教室").count.getText().toString());
        assertEquals("2", total());
        // A direct second vote request for the same user and vote ids is refused. This shows that
        // the count of 2 came from exactly one vote.
        assertTrue(call("acttype", "tovote", "userid", "12", "voteid", "371").contains("您已经投过票了"));

        vote("最美教室").getRoot().performClick();
        VoteDetailActivity detail = next(votes, VoteDetailActivity.class);
        assertEquals("2", count(detail, "最美教室").getText().toString());
        // Once the user has voted, the detail screen's vote button is disabled.
        assertFalse(detail.findViewById(R.id.vote).isEnabled());
    }

    @Test
    public void aVoteFromTheDetailCountsOnce() {
        votes = open("13800000002", "parent123", "投票", VoteActivity.class);
        vote("书香班级").getRoot().performClick();
        VoteDetailActivity detail = next(votes, VoteDetailActivity.class);
        TextView count = count(detail, "书香班级");
        assertEquals("0", count.getText().toString());
        detail.findViewById(R.id.vote).performClick();
        waitUntil(() -> "1".equals(count.getText().toString()));
        // The toast record is cleared so that the following wait cannot be satisfied by a toast
        // from the first vote.
        ShadowToast.reset();
        detail.findViewById(R.id.vote).performClick();
        waitUntil(() -> "您已经投过票了".equals(ShadowToast.getTextOfLatestToast()));
        // The repeated vote leaves the count at 1.
        assertEquals("1", count.getText().toString());
    }
}
