/*
 * Holds typed references to two DotViewPager views inside a LinearLayout root. There are no
 * variables or binding expressions, so a binding pass only clears the dirty flags. Construction
 * maps three slots and requests one pass.
 */
package com.pellevik.activity.databinding;

import com.pellevik.activity.R;

public class ClassHeadBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The pagers take slots 1 and 2; slot 0 is the root, which is the only view whose tag is
        // cleared.
        sViewsWithIds.put(R.id.pager1, 1);
        sViewsWithIds.put(R.id.pager2, 2);
    }
    // views
    public final com.pellevik.activity.view.widget.DotViewPager pager1;
    public final com.pellevik.activity.view.widget.DotViewPager pager2;
    /**
     * The root is private, so outside code reaches it through getRoot.
     */
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ClassHeadBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root plus the two pagers.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.pager1 = (com.pellevik.activity.view.widget.DotViewPager) bindings[1];
        this.pager2 = (com.pellevik.activity.view.widget.DotViewPager) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, and it means a full refresh.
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
        // There are no variables, so every id is refused.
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
            // Clearing the flags is the only work this pass does.
            mDirtyFlags = 0;
        }
    }
    public static ClassHeadBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/class_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClassHeadBinding(bindingComponent, view);
    }


}
