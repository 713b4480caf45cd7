/*
 * Exposes the views of the attendance people layout, including a toolbar title, a refreshable list
 * and an empty-state image, as typed fields. mapBindings collects the views into an array indexed
 * by the static id table, and the constructor casts each slot before marking the binding dirty.
 * The dirty flags are the only shared mutable state; the setter and executeBindings both go
 * through the instance lock.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.attendance.AttendancePeopleActivity;

public class ActivityAttendancePeopleBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The slot numbers match the ones in the list screen's binding, but they are resolved against
     * this layout's own views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView emptyImage;
    public final ListView listView;
    // views
    private final LinearLayout rootLayout;
    // variables
    private AttendancePeopleActivity activity;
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

	public ActivityAttendancePeopleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // With the root in slot 0 and five ids numbered 1 to 5, the array needs length 6;
        // R.id.refresh_layout (3) becomes refreshLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptyImage = (ImageView) bindings[5];
        this.listView = (ListView) bindings[4];
        // Here the root is a LinearLayout; a different root element in the layout would make this
        // cast throw.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (SwipyRefreshLayout) bindings[3];
        this.titleText = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(root);
		invalidateAll();
    }
	public void invalidateAll() {
        synchronized(this) {
            // 0x2 is written over whatever was there, so the single call in the constructor leaves
            // exactly one pending bit.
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
            // The constructor passes 0 observable fields to super, so no field change is ever
            // routed here and false is always returned.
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
    public static ActivityAttendancePeopleBinding bind(View root, DataBindingComponent bindingComponent) {
  
        // The literal comes first, so a null tag does not throw a NullPointerException and instead
        // leads to the RuntimeException, whose message includes the tag.
        if (!"layout/activity_attendance_people_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityAttendancePeopleBinding(bindingComponent, root);
    }
    public void setActivity(AttendancePeopleActivity activity) {
        // The reference is kept but setting it does not mark anything dirty or request a rebind.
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
