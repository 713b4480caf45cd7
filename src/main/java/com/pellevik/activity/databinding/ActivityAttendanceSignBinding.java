/*
 * Binds the attendance sign-in layout, a map view above sign and sign-out controls and two record
 * sections, to typed fields. The first section holds the beginning time, tag, status, source icon
 * and address; the second holds the matching exit fields. mapBindings fills a 31-slot array
 * according to the static id table, and the constructor casts each slot into its field in one
 * pass. It then tags the root with this binding and calls invalidateAll. The dirty flags set there
 * are cleared by executeBindings, and hasPendingBindings reads them, always under the instance
 * lock.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.attendance.AttendanceSignActivity;

public class ActivityAttendanceSignBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots follow the order of the sections: slots 15 to 22 belong to the beginning/attend
     * section and slots 23 to 30 to the end/exit section.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final MapView mapView;
    public final TextView signButton;
    public final TextView signOutButton;
    public final ImageView fromIcon;
    public final ImageView fromIcon1;
    public final View line1;
    public final View line2;
    public final View line3;
    public final View line4;
    public final View line5;
    public final View line6;
    private final LinearLayout rootLayout;
    public final RelativeLayout beginningLayout;
    public final RelativeLayout endLayout;
    public final RelativeLayout startLayout;
    // variables
    private AttendanceSignActivity activity;
    // runtime
	private long mDirtyFlags = -1;
    public final TextView titleText;
    public final Toolbar toolBar;
    public final TextView attendAddressText;
    public final TextView attendStatusText;
    public final TextView attendTagText;
    public final TextView beginningText;
    public final TextView dateText;
    public final TextView defaultText;
    public final TextView durationText;
    public final TextView endText;
    public final TextView exitAddressText;
    public final TextView exitStatusText;
    public final TextView exitTagText;
    public final TextView tipText;
    public final TextView todayText;
    public final LinearLayout wrapper;

    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.bmapView, 3);
        sViewsWithIds.put(R.id.btn_sign, 4);
        sViewsWithIds.put(R.id.btn_sign_out, 5);
        sViewsWithIds.put(R.id.wrapper, 6);
        sViewsWithIds.put(R.id.rl_start, 7);
        sViewsWithIds.put(R.id.tv_today, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.tv_date, 10);
        sViewsWithIds.put(R.id.tv_default, 11);
        sViewsWithIds.put(R.id.tv_duration, 12);
        sViewsWithIds.put(R.id.tv_tip, 13);
        sViewsWithIds.put(R.id.line2, 14);
        sViewsWithIds.put(R.id.rl_beginning, 15);
        sViewsWithIds.put(R.id.tv_beginning, 16);
        sViewsWithIds.put(R.id.line3, 17);
        sViewsWithIds.put(R.id.tv_attend_tag, 18);
        sViewsWithIds.put(R.id.tv_attend_status, 19);
        sViewsWithIds.put(R.id.iv_from, 20);
        sViewsWithIds.put(R.id.tv_attend_address, 21);
        sViewsWithIds.put(R.id.line4, 22);
        sViewsWithIds.put(R.id.rl_end, 23);
        sViewsWithIds.put(R.id.tv_end, 24);
        sViewsWithIds.put(R.id.line5, 25);
        sViewsWithIds.put(R.id.tv_exit_tag, 26);
        sViewsWithIds.put(R.id.tv_exit_status, 27);
        sViewsWithIds.put(R.id.iv_from1, 28);
        sViewsWithIds.put(R.id.tv_exit_address, 29);
        sViewsWithIds.put(R.id.line6, 30);
    }

	public ActivityAttendanceSignBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 31 is one slot for the root plus the thirty ids; the highest id, R.id.line6 at 30, is
        // the last valid index.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.mapView = (MapView) bindings[3];
        this.signButton = (TextView) bindings[4];
        this.signOutButton = (TextView) bindings[5];
        // fromIcon takes slot 20 in the attend section and fromIcon1 takes slot 28 in the exit
        // section; both are drawn from the same table, so swapping these indices would show the
        // icons in the wrong sections.
        this.fromIcon = (ImageView) bindings[20];
        this.fromIcon1 = (ImageView) bindings[28];
        // The separator lines are kept as plain View, so any view type in the layout passes this
        // cast.
        this.line1 = (View) bindings[9];
        this.line2 = (View) bindings[14];
        this.line3 = (View) bindings[17];
        this.line4 = (View) bindings[22];
        this.line5 = (View) bindings[25];
        this.line6 = (View) bindings[30];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root once the array is built, before setRootTag puts the
        // binding on it.
        this.rootLayout.setTag(null);
        this.beginningLayout = (RelativeLayout) bindings[15];
        this.endLayout = (RelativeLayout) bindings[23];
        // startLayout is slot 7 and holds the today/date/duration block, while beginningLayout
        // (15) and endLayout (23) hold the two record rows.
        this.startLayout = (RelativeLayout) bindings[7];
        this.titleText = (TextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        this.attendAddressText = (TextView) bindings[21];
        this.attendStatusText = (TextView) bindings[19];
        this.attendTagText = (TextView) bindings[18];
        this.beginningText = (TextView) bindings[16];
        this.dateText = (TextView) bindings[10];
        this.defaultText = (TextView) bindings[11];
        this.durationText = (TextView) bindings[12];
        this.endText = (TextView) bindings[24];
        this.exitAddressText = (TextView) bindings[29];
        this.exitStatusText = (TextView) bindings[27];
        this.exitTagText = (TextView) bindings[26];
        this.tipText = (TextView) bindings[13];
        this.todayText = (TextView) bindings[8];
        this.wrapper = (LinearLayout) bindings[6];
        // Stores the binding on the root view so it can be found from that view later.
        setRootTag(root);
		// Runs last, so the rebind it requests can only see fully assigned fields.
		invalidateAll();
    }
	public void invalidateAll() {
        synchronized(this) {
            // The whole flag value becomes 0x2, replacing the -1 set at initialisation.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because this binding takes no variables through the generic
        // path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observable fields are registered, since super received a count of 0.
            return false;
        }
    @Override
	public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; after executeBindings zeroes the field, this
            // returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public static ActivityAttendanceSignBinding bind(View root, DataBindingComponent bindingComponent) {
  
        // The tag must match exactly; for example a root whose tag names another layout throws
        // here.
        if (!"layout/activity_attendance_sign_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityAttendanceSignBinding(bindingComponent, root);
    }
    public void setActivity(AttendanceSignActivity activity) {
        // Only stores the activity; the dirty flags stay as they are.
        this.activity = activity;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset happen together under the lock, so one pass clears everything that
            // invalidateAll had set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
