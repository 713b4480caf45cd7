package com.pellevik.activity.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.pellevik.activity.R;

public class FragmentCommunitySectionBinding extends android.databinding.m {
    private static final android.databinding.m.b sIncludes = null;
    /**
     * recyclerView 1, grid 2 and checkbox 3 are paired with the bindings indices cast in the
     * constructor. Both grid and recyclerView are RecyclerViews, so a swapped index would still
     * cast without error.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CheckBox checkbox;
    public final RecyclerView grid;
    /**
     * -1 counts as pending until b() runs.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.grid, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
    }

    public FragmentCommunitySectionBinding(android.databinding.d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 is one more than the highest index read, checkbox at 3.
        Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkbox = (CheckBox) bindings[3];
        this.grid = (RecyclerView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only entry 0 has its tag cleared.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        a(root);
        markDirty();
    }

    public static FragmentCommunitySectionBinding bind(View view, android.databinding.d bindingComponent) {
        // An untagged view fails equals and reaches the RuntimeException.
        if ("layout/fragment_community_section_0".equals(view.getTag())) {
            return new FragmentCommunitySectionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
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
            // Nonzero marks a pending pass. b() tests no bit.
            this.mDirtyFlags = 1;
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
