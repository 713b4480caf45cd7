/*
 * Wraps the full-screen image layout, which holds only a RelativeLayout root and a PhotoPager. The
 * constructor maps the single id to slot 1, keeps slot 0 for the root, then registers the binding
 * and requests a rebind.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.BigImageActivity;
import com.pellevik.activity.view.widget.PhotoPager;

public class ActivityBigImageBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds a single entry, so the array needs only two slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final RelativeLayout rootLayout;
    // variables
    private BigImageActivity activity;
    // runtime
	private long mDirtyFlags = -1;
    public final PhotoPager viewPager;

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
    }

	public ActivityBigImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 2 covers the root at slot 0 and R.id.viewPager at slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // A cast failure here means the layout's viewPager is not a PhotoPager.
        this.viewPager = (PhotoPager) bindings[1];
        setRootTag(root);
		invalidateAll();
    }
	public void invalidateAll() {
        synchronized(this) {
            // Sets the flags to 0x2, so hasPendingBindings reports true until executeBindings
            // runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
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
    public static ActivityBigImageBinding bind(View root, DataBindingComponent bindingComponent) {
  
        if (!"layout/activity_big_image_0".equals(root.getTag())) {
            // Throws when the root's tag is not this layout's tag, including when the tag is null.
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityBigImageBinding(bindingComponent, root);
    }
    public void setActivity(BigImageActivity activity) {
        // Only records the activity; nothing else changes.
        this.activity = activity;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
