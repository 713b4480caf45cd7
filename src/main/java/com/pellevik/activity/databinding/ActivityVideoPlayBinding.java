/*
 * Holds typed references to the video play screen's root layout and video view. There are no
 * variables, so a binding pass only consumes the dirty flags. The constructor maps the two views
 * and then calls invalidateAll so that one pass runs.
 */
package com.pellevik.activity.databinding;

import com.pellevik.activity.R;

public class ActivityVideoPlayBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The video view takes slot 1; slot 0 is the root, and the constructor clears its tag.
        sViewsWithIds.put(R.id.videoView, 1);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.VideoView videoView;
    private long mDirtyFlags = -1L;

    public ActivityVideoPlayBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 2 is the slot count: the root at 0 and the video view at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.videoView = (android.widget.VideoView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, and it stands for a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the only effect of the pass; hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    public static ActivityVideoPlayBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_video_play_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoPlayBinding(bindingComponent, view);
    }


}
