/*
 * Holds typed references to the fragment_class layout's header, notice list, refresh layout, check
 * box and buttons, looked up once when the binding is built. It also keeps a ClassFragment
 * reference set by setFragment(). Nothing is bound into the views: setVariable() rejects every id,
 * and executeBindings() only zeroes the dirty flag that invalidateAll() set at the end of
 * construction. hasPendingBindings() reports true until that pass has run.
 */
package com.pellevik.activity.databinding;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pellevik.activity.R;
import com.pellevik.activity.view.fragment.ClassFragment;

public class FragmentClassBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids fill slots 1 to 8, from rl_top to scroll_top. The root, in slot 0, is found by
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageButton addNotice;
    public final CheckBox checkbox;
    /**
     * Set only through setFragment(), since setVariable() accepts no id.
     */
    private ClassFragment fragment;
    /**
     * -1 is nonzero, so hasPendingBindings() reports pending from construction until executeBindings() runs.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public final RecyclerView noticeList;
    public final SwipyRefreshLayout refreshLayout;
    public final RelativeLayout rlHead;
    public final RelativeLayout rlTop;
    public final AppCompatImageButton scrollTop;
    public final AppCompatTextView title;

    static {
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.add_notice, 3);
        sViewsWithIds.put(R.id.rl_head, 4);
        sViewsWithIds.put(R.id.checkbox, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.notice_list, 7);
        sViewsWithIds.put(R.id.scroll_top, 8);
    }

    public FragmentClassBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 slots, indexes 0 to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.addNotice = (ImageButton) bindings[3];
        // Each cast must match the view at its slot; a different view type there throws
        // ClassCastException during construction.
        this.checkbox = (CheckBox) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the tag-found root has its tag cleared.
        this.rootLayout.setTag(null);
        this.noticeList = (RecyclerView) bindings[7];
        this.refreshLayout = (SwipyRefreshLayout) bindings[6];
        this.rlHead = (RelativeLayout) bindings[4];
        this.rlTop = (RelativeLayout) bindings[1];
        this.scrollTop = (AppCompatImageButton) bindings[8];
        this.title = (AppCompatTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentClassBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Mismatched or null tags are rejected, with the tag shown in the message.
        if ("layout/fragment_class_0".equals(view.getTag())) {
            return new FragmentClassBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setFragment(ClassFragment fragment) {
        // Stores the reference only. No dirty bit is set and no rebind is requested, so calling
        // this does not change hasPendingBindings().
        this.fragment = fragment;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so setFragment() is the only way to set the fragment.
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
            // 2 and 1 behave the same here. hasPendingBindings() only checks for zero.
            this.mDirtyFlags = 2;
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
