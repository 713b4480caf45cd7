/*
 * Wraps the activity_exchange_detail layout, whose root is a ScrollView, in a binding that exposes
 * its avatar, name, detail text, title and toolbar as final fields. Views are found once in the
 * constructor through mapBindings with six slots: root is slot 0 and the id table fills slots 1 to
 * 5. Adding a view therefore means adding a table entry and raising that count. Nothing is bound
 * by expression, so invalidateAll only marks the binding dirty and executeBindings only clears the
 * mark.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.mine.MyExchangeDetailActivity;

public class ActivityExchangeDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private MyExchangeDetailActivity activity;
    private final ScrollView root;
    public final ImageView avatar;
    public final TextView name;
    public final TextView detail;
    public final TextView title;
    public final Toolbar toolBar;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        // iv_head lands in slot 3 and is exposed as avatar; textView2 in slot 5 becomes detail.
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.textView2, 5);
    }

    public ActivityExchangeDetailBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[3];
        this.root = (ScrollView) bindings[0];
        // Clears the layout-name tag that bind() checked; setRootTag below then attaches this
        // binding to the same view.
        this.root.setTag(null);
        this.name = (TextView) bindings[4];
        this.detail = (TextView) bindings[5];
        this.title = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The reset uses the same lock as hasPendingBindings, which then reports false until
            // invalidateAll runs again. No view is updated.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    public static ActivityExchangeDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag also fails here, because equals(null) is false, and the message shows
        // whatever tag was found.
        if (!"layout/activity_exchange_detail_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityExchangeDetailBinding(bindingComponent, view);
    }

    public void setActivity(MyExchangeDetailActivity activity) {
        // Stores the activity and nothing more: no flag is set and no rebind is scheduled.
        this.activity = activity;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
