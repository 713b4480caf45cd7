/*
 * Holds typed references to the views of the attendance detail layout so callers can reach them
 * without looking them up. The constructor asks mapBindings for one array whose slot numbers come
 * from the static id table, then casts each slot into a field. It then tags the root view with
 * this binding and marks everything dirty. bind checks the root's layout tag before building an
 * instance. invalidateAll, hasPendingBindings and executeBindings share the dirty-flag field and
 * touch it only under the instance lock.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.attendance.AttendanceDetailActivity;

public class ActivityAttendanceDetailBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 belongs to the root
     * view, so the ids are numbered from 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button editButton;
    // views
    private final LinearLayout rootLayout;
    // variables
    private AttendanceDetailActivity activity;
    // runtime
	private long mDirtyFlags = -1;
    public final ImageView rightIcon;
    public final ImageView secondRightIcon;
    public final TextView titleText;
    public final Toolbar toolBar;
    public final TextView endTimeText;
    public final TextView nameText;
    public final TextView startTimeText;
    public final TextView viewNameText;

    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.view_name, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_start_time, 5);
        sViewsWithIds.put(R.id.right, 6);
        sViewsWithIds.put(R.id.tv_end_time, 7);
        sViewsWithIds.put(R.id.right1, 8);
        sViewsWithIds.put(R.id.edit, 9);
    }

	public ActivityAttendanceDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 is the array length, made of slot 0 plus the nine ids above; for example R.id.edit
        // maps to 9, so bindings[9] becomes editButton.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.editButton = (Button) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightIcon = (ImageView) bindings[6];
        this.secondRightIcon = (ImageView) bindings[8];
        this.titleText = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        this.endTimeText = (TextView) bindings[7];
        this.nameText = (TextView) bindings[4];
        this.startTimeText = (TextView) bindings[5];
        this.viewNameText = (TextView) bindings[3];
        setRootTag(root);
		invalidateAll();
    }
	public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, so the activity can be supplied only by calling
        // setActivity directly.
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
    public static ActivityAttendanceDetailBinding bind(View root, DataBindingComponent bindingComponent) {
  
        // Calling equals on the literal means a null tag gives false instead of a
        // NullPointerException, so a root with a missing or different tag fails with the
        // RuntimeException.
        if (!"layout/activity_attendance_detail_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityAttendanceDetailBinding(bindingComponent, root);
    }
    public void setActivity(AttendanceDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step, so hasPendingBindings reports
            // false afterwards and a bit set by another thread is not lost between the read and
            // the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
