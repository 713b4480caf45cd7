/*
 * Gives typed references to the views of the activity_exchange layout. bind() checks the root
 * view's layout tag, then the constructor walks the tree once with mapBindings, casts each slot to
 * its field and requests a rebind. The static id table and the slot count 4 must agree: root takes
 * slot 0, and tool_bar, title and listview take slots 1, 2 and 3. No expression is bound, so
 * executeBindings only clears the dirty flags that invalidateAll sets.
 */
package com.pellevik.activity.databinding;

import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.mine.MyExchangeActivity;

public class ActivityExchangeBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. If an id is absent from the layout its
     * slot stays null, and the cast in the constructor passes that null through.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private MyExchangeActivity activity;
    private final LinearLayout root;
    public final ListView listView;
    public final TextView title;
    public final Toolbar toolBar;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.listview, 3);
    }

    public ActivityExchangeBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Each cast below throws ClassCastException if the view found at that slot is not of the
        // field's type.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.listView = (ListView) bindings[3];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.title = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so generic setters through the binding get false;
        // setActivity is the only way to hand in the activity.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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

    public static ActivityExchangeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_exchange_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityExchangeBinding(bindingComponent, view);
    }

    /**
     * Only stores the reference; it sets no dirty flag and requests no rebind.
     */
    public void setActivity(MyExchangeActivity activity) {
        this.activity = activity;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
