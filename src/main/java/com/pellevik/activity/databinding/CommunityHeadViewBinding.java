/*
 * Holds typed references to the views of the community_head_view layout, found once when the
 * binding is built, and binds no data to them. The constructor maps the tree and calls
 * invalidateAll(), which sets a nonzero dirty value and requests a rebind. executeBindings() just
 * zeroes that value, after which hasPendingBindings() returns false. setVariable() accepts no
 * variable, so the views are driven only through the public fields.
 */
package com.pellevik.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.widget.DotViewPager;

public class CommunityHeadViewBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 are found by view id. Slot 0, the root, is absent here and is matched by its
     * binding tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 is nonzero, so hasPendingBindings() stays true until executeBindings() first zeroes it.
     */
    private long mDirtyFlags = -1;
    public final TextView hotTopic;
    public final ImageView hotTopicEnter;
    private final LinearLayout rootLayout;
    public final DotViewPager pager1;
    public final FrameLayout pager2;

    static {
        sViewsWithIds.put(R.id.pager1, 1);
        sViewsWithIds.put(R.id.pager2, 2);
        sViewsWithIds.put(R.id.hot_topic, 3);
        sViewsWithIds.put(R.id.hot_topic_enter, 4);
    }

    public CommunityHeadViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 slots, one above the highest index 4 read below.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.hotTopic = (TextView) bindings[3];
        this.hotTopicEnter = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root came from a tag, so only its tag is cleared; the id-found views are left
        // as they are.
        this.rootLayout.setTag(null);
        this.pager1 = (DotViewPager) bindings[1];
        this.pager2 = (FrameLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static CommunityHeadViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different root tag falls through to the RuntimeException, whose message
        // includes that tag.
        if ("layout/community_head_view_0".equals(view.getTag())) {
            return new CommunityHeadViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling the caller no variable was set.
        return false;
    }

    // No observable fields are bound
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Nothing to bind; only clears the dirty flags
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() report pending. executeBindings() tests no bit, so the value itself is
            // never read.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Whether any binding is still pending
    @Override
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }
}
