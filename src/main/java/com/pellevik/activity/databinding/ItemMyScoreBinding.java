/*
 * Holds the views of an item_my_score row: a RelativeLayout rlTopic, an arrow image, and title and
 * content text views, all reached by resource id. It binds no variable. setVariable returns false
 * for every id, and executeBindings only resets the dirty flags, so the views are written through
 * the public fields elsewhere. invalidateAll sets bit 0x1, which keeps hasPendingBindings true
 * until one pass has run.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;

public class ItemMyScoreBinding extends ViewDataBinding {

    public final android.widget.ImageView arrow;
    public final android.widget.TextView content;
    public final android.widget.TextView title;
    public final RelativeLayout rlTopic;
    private final RelativeLayout root;
    /**
     * -1 until the constructor's invalidateAll sets 0x1, the single flag used here.
     */
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each child view is listed by id: rlTopic 1, arrow 2, title 3, content 4. None is
     * tag-located, so no child tag is reset.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_topic, 1);
        sViewsWithIds.put(R.id.arrow, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.content, 4);
    }

    public ItemMyScoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, with the root layout at index 0. The root is the only view whose tag is
        // cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.arrow = (android.widget.ImageView) bindings[2];
        this.content = (android.widget.TextView) bindings[4];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.rlTopic = (android.widget.RelativeLayout) bindings[1];
        this.title = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Schedules the first pass, whose only effect is to clear the pending bit.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero after construction, so this returns true until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 stands for a full refresh.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variable, so each id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    public static ItemMyScoreBinding bind(View root, DataBindingComponent bindingComponent) {
        // Rejects a root that lacks this layout's tag, with the tag that was found in the message.
        if (!"layout/item_my_score_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemMyScoreBinding(bindingComponent, root);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Only the flags are reset. No view depends on bound data here.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
