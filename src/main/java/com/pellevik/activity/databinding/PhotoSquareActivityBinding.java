/*
 * Binds the photo square layout and shows a Forum's content and topic in two text views. setForum
 * stores the forum, sets bit 4, notifies property id 11 and requests a rebind; invalidateAll sets
 * bit 8, and executeBindings rewrites both texts when either bit is set (mask 0xc). The topic line
 * is the forum's topic followed by the c_topic string resource. setPresenter and setActivity only
 * store their arguments, and the remaining views are looked up once and exposed.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Forum;
import com.pellevik.activity.presenter.ForumPresenter2;
import com.pellevik.activity.view.activity.community.PhotoSquareActivity;
import com.pellevik.activity.view.widget.CircleImageView;
import com.pellevik.activity.view.widget.EmptyRecyclerView;

public class PhotoSquareActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private PhotoSquareActivity activity;
    private ForumPresenter2 presenter;
    /**
     * Only the object reference is tracked; edits inside a Forum reach the views only after
     * setForum is called again.
     */
    private Forum forum;
    public final RelativeLayout rootLayout;
    public final RelativeLayout emptyViewLayout;
    public final CircleImageView imageTagImage;
    public final TextView contentText;
    public final EmptyRecyclerView recyclerView;
    public final SwipyRefreshLayout refreshLayout;
    public final AppCompatImageButton scrollTop;
    public final TextView titleText;
    public final Toolbar toolBar;
    public final RelativeLayout topLayout;
    public final TextView topicText;
    private long dirtyFlags = -1L;

    public void setPresenter(ForumPresenter2 presenter) {
        this.presenter = presenter;
    }

    public void setForum(Forum forum) {
        this.forum = forum;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setActivity(PhotoSquareActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        String forumContent = null;
        // Holds the topic line; it is built inside the dirty check, so it is computed only when
        // the texts are rewritten.
        String stringFormatForumTopicTopicTextGetResourcesGetStringRCTopic = null;
        String forumTopic = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Forum forum = this.forum;
        // 0xc is bits 4 and 8, from setForum or invalidateAll; with dirtyFlags 4 after setForum, 4
        // & 12 = 4 and both texts are rebuilt.
        if ((dirtyFlags & 0xcL) != 0) {
            if (forum != null) {
                forumContent = forum.getContent();
                forumTopic = forum.getTopic();
            }

            // Plain concatenation, not a format call: with topic "Art" the text is "Art" followed
            // directly by whatever c_topic holds, with no separator.
            stringFormatForumTopicTopicTextGetResourcesGetStringRCTopic = forumTopic + topicText.getResources().getString(R.string.c_topic);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs with null content when no forum is set.
            TextViewBindingAdapter.setText(this.contentText, forumContent);
            TextViewBindingAdapter.setText(this.topicText, stringFormatForumTopicTopicTextGetResourcesGetStringRCTopic);
        }
    }

    public static PhotoSquareActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_photo_square_0".equals(view.getTag())) {
            return new PhotoSquareActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException(
                new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }


    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are the topic and content text views found by binding tag; the id-mapped
        // views take slots 3 to 10, so mapBindings builds eleven entries.
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.top, 5);
        sViewsWithIds.put(R.id.image_tag, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.empty_view, 9);
        sViewsWithIds.put(R.id.scroll_top, 10);
    }

    public PhotoSquareActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyViewLayout = (RelativeLayout) bindings[9];
        this.imageTagImage = (CircleImageView) bindings[6];
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.recyclerView = (EmptyRecyclerView) bindings[8];
        this.refreshLayout = (SwipyRefreshLayout) bindings[7];
        this.scrollTop = (AppCompatImageButton) bindings[10];
        this.titleText = (TextView) bindings[4];
        this.toolBar = (Toolbar) bindings[3];
        this.topLayout = (RelativeLayout) bindings[5];
        this.topicText = (TextView) bindings[1];
        this.topicText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside mask 0xc, so a full invalidation rewrites both texts from the
            // current forum.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 11, the forum, is accepted; presenter and activity have no id here and are
            // set through their own setters.
            case 11:
                setForum((Forum) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
