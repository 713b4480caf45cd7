/*
 * Wraps the attendance list layout: a toolbar with a title, a SwipyRefreshLayout around a
 * ListView, and an image for the empty state. The constructor fills the view fields from the array
 * that mapBindings builds according to the static id table, then registers the binding on the root
 * and requests a rebind. The static bind method refuses any root that does not carry this layout's
 * tag.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.attendance.AttendanceListActivity;

public class ActivityAttendanceListBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The value stored for each id is the array slot that the matching view lands in; slot 0 is
     * kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView emptyImage;
    public final ListView listView;
    // views
    public final RelativeLayout rootLayout;
    // variables
    private AttendanceListActivity activity;
    // runtime
	private long mDirtyFlags = -1;
    public final SwipyRefreshLayout refreshLayout;
    public final TextView titleText;
    public final Toolbar toolBar;

    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.listView, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
    }

	public ActivityAttendanceListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots are needed: the root plus the five ids, so R.id.empty_view (5) ends up as
        // emptyImage and R.id.listView (4) as listView.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptyImage = (ImageView) bindings[5];
        this.listView = (ListView) bindings[4];
        // The cast must match the layout's root element, otherwise construction fails with a
        // ClassCastException; unlike the other screens, this root is exposed publicly.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (SwipyRefreshLayout) bindings[3];
        this.titleText = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(root);
		invalidateAll();
    }
	public void invalidateAll() {
        synchronized(this) {
            // The assignment replaces any earlier bits rather than adding to them, and because the
            // result is nonzero, hasPendingBindings reports true until executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id tells the caller that no variable was accepted.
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
    public static ActivityAttendanceListBinding bind(View root, DataBindingComponent bindingComponent) {
  
        // Only a root carrying exactly this tag is accepted, so a view inflated from a different
        // layout throws before any cast is attempted.
        if (!"layout/activity_attendance_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityAttendanceListBinding(bindingComponent, root);
    }
    public void setActivity(AttendanceListActivity activity) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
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
