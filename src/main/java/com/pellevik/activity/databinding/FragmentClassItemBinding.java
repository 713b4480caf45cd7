package com.pellevik.activity.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.view.fragment.ClassItemFragment;

public class FragmentClassItemBinding extends android.databinding.m {
    private static final android.databinding.m.b sIncludes = null;
    /**
     * recyclerView is the only id entry, paired with bindings index 1 in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private ClassItemFragment fragment;
    /**
     * -1 keeps c() true until the first b().
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public FragmentClassItemBinding(android.databinding.d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 is one more than the highest index read below, which is 1.
        Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only entry 0 has its tag cleared.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        a(root);
        markDirty();
    }

    public static FragmentClassItemBinding bind(View view, android.databinding.d bindingComponent) {
        // An untagged view fails this check and ends in the RuntimeException.
        if ("layout/fragment_class_item_0".equals(view.getTag())) {
            return new FragmentClassItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setFragment(ClassItemFragment fragment) {
        this.fragment = fragment;
    }

    // No observable fields are bound
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Nothing to bind; only clears the dirty flags
    @Override
    protected void b() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            // Any nonzero value marks a pending pass. b() reads no bit.
            this.mDirtyFlags = 2;
        }
        e();
    }

    // Whether any binding is still pending
    @Override
    public boolean c() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }
}
