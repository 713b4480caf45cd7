/*
 * Holds typed references to the web screen's toolbar, title, loading progress bar, refresh layout
 * and web view. Nothing is bound by expression, so a binding pass only clears the dirty flags. The
 * constructor maps six slots from the root and requests one pass through invalidateAll.
 */
package com.pellevik.activity.databinding;

import com.pellevik.activity.R;

public class ActivityWebBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 5 hold views found only by id; slot 0 is the root, and only its tag is
        // cleared.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.webView, 5);
    }
    // views
    public final android.support.v4.widget.ContentLoadingProgressBar progressBar;
    public final android.widget.RelativeLayout rootLayout;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    public final android.widget.TextView titleText;
    public final android.support.v7.widget.Toolbar toolBar;
    public final android.webkit.WebView webView;
    private long mDirtyFlags = -1L;

    public ActivityWebBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 6 is the slot count: the root plus five ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.progressBar = (android.support.v4.widget.ContentLoadingProgressBar) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[4];
        this.titleText = (android.widget.TextView) bindings[2];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[1];
        this.webView = (android.webkit.WebView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit; no other bit is ever raised here.
                mDirtyFlags = 0x2L;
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
        // There are no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable slots, since super received 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags is the only effect, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    public static ActivityWebBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/activity_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebBinding(bindingComponent, view);
    }


}
