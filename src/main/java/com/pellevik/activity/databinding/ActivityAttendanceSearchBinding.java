/*
 * Gives the attendance search screen typed access to its views: a search text field and trigger,
 * start and end buttons, and a refreshable list with an empty image. The constructor turns the
 * array from mapBindings into fields, using the static table to know which slot holds which view.
 * It then stores the binding on the root and sets the dirty flag so a rebind is scheduled. bind
 * validates the root's layout tag first.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.attendance.AttendanceSearchActivity;

public class ActivityAttendanceSearchBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block below; every value must be below the array length that the
     * constructor passes to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppCompatButton endButton;
    public final TextView searchButton;
    public final AppCompatButton startButton;
    public final ImageView emptyImage;
    public final EditText searchEdit;
    public final ListView listView;
    // views
    private final LinearLayout rootLayout;
    // variables
    private AttendanceSearchActivity activity;
    // runtime
	private long mDirtyFlags = -1;
    public final SwipyRefreshLayout refreshLayout;
    public final TextView titleText;
    public final Toolbar toolBar;

    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.btn_search, 4);
        sViewsWithIds.put(R.id.btn_start, 5);
        sViewsWithIds.put(R.id.btn_end, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.listView, 8);
        sViewsWithIds.put(R.id.empty_view, 9);
    }

	public ActivityAttendanceSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots cover the root and the nine ids. For example, R.id.btn_search is put at 4 and
        // is cast to a TextView, while R.id.btn_start (5) and R.id.btn_end (6) are cast to
        // AppCompatButton.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.endButton = (AppCompatButton) bindings[6];
        this.searchButton = (TextView) bindings[4];
        this.startButton = (AppCompatButton) bindings[5];
        this.emptyImage = (ImageView) bindings[9];
        this.searchEdit = (EditText) bindings[3];
        this.listView = (ListView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root, which bind has already checked.
        this.rootLayout.setTag(null);
        this.refreshLayout = (SwipyRefreshLayout) bindings[7];
        this.titleText = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(root);
		invalidateAll();
    }
	public void invalidateAll() {
        synchronized(this) {
            // Sets exactly 0x2 under the lock, so a concurrent hasPendingBindings sees either the
            // old value or this one.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is rejected, so setActivity is the only way to give this binding its
        // activity.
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
    public static ActivityAttendanceSearchBinding bind(View root, DataBindingComponent bindingComponent) {
  
        if (!"layout/activity_attendance_search_0".equals(root.getTag())) {
            // The exception message includes the tag that was found, which helps to tell which
            // layout was actually inflated.
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityAttendanceSearchBinding(bindingComponent, root);
    }
    public void setActivity(AttendanceSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying the flags and resetting them to 0 under the same lock ends the pending state
        // that hasPendingBindings reports.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
