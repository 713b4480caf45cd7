package com.pellevik.activity.databinding;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pellevik.activity.R;
import com.pellevik.activity.view.fragment.CommunityFragment;

public class FragmentCommunityBinding extends android.databinding.m {
    private static final android.databinding.m.b sIncludes = null;
    /**
     * title 1, refresh_layout 2, recyclerView 3 and scroll_top 4 are paired with the bindings
     * indices cast in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private CommunityFragment fragment;
    /**
     * -1 is nonzero, so c() reports pending until b() zeroes it.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final SwipyRefreshLayout refreshLayout;
    public final AppCompatImageButton scrollTop;
    public final TextView title;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.scroll_top, 4);
    }

    public FragmentCommunityBinding(android.databinding.d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 is one more than the highest index read below, scroll_top at 4.
        Object[] bindings = a(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only entry 0 has its tag cleared. The id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.refreshLayout = (SwipyRefreshLayout) bindings[2];
        this.scrollTop = (AppCompatImageButton) bindings[4];
        this.title = (TextView) bindings[1];
        a(root);
        markDirty();
    }

    public static FragmentCommunityBinding bind(View view, android.databinding.d bindingComponent) {
        // A missing tag makes equals return false, so the caller gets the RuntimeException rather
        // than a NullPointerException.
        if ("layout/fragment_community_0".equals(view.getTag())) {
            return new FragmentCommunityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setFragment(CommunityFragment fragment) {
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
            // Nonzero is what c() checks. b() reads no bit.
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
