/*
 * Looks up the views of the attendance creation screen and exposes them as fields, but binds no
 * values: setVariable accepts no id, and executeBindings only clears the pending flags.
 * setActivity only stores the activity; it marks nothing dirty and requests no rebind. Any text or
 * click handling for these views is done by code that uses the fields.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.attendance.AttendanceCreateActivity;

public class ActivityAttendanceCreateBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slots 1 to 9 are all found by id. Slot 0 is the root, which is the only view untagged after
     * mapping.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tool_bar, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.view_name, 3);
        viewIds.put(R.id.et_content, 4);
        viewIds.put(R.id.tv_start_time, 5);
        viewIds.put(R.id.right, 6);
        viewIds.put(R.id.tv_end_time, 7);
        viewIds.put(R.id.right1, 8);
        viewIds.put(R.id.save, 9);
    }

    // views
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView rightIcon1;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView viewNameText;
    // variables
    @Nullable
    private AttendanceCreateActivity activity;
    // runtime
    private long dirtyFlags = -1;


    public ActivityAttendanceCreateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 10 slots, and the casts below must match the slot numbers in the map above.
        final Object[] components = mapBindings(bindingComponent, root, 10, includedLayouts, viewIds);

        this.contentEdit = (EditText) components[4];
        this.rootLayout = (LinearLayout) components[0];
        this.rootLayout.setTag(null);
        this.rightIcon = (ImageView) components[6];
        this.rightIcon1 = (ImageView) components[8];
        this.saveButton = (Button) components[9];
        this.titleText = (TextView) components[2];
        this.toolbar = (Toolbar) components[1];
        this.endTimeText = (TextView) components[7];
        this.startTimeText = (TextView) components[5];
        this.viewNameText = (TextView) components[3];
        setRootTag(root);

        // Queues one pass, which only clears the flags because there are no bound values.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns the single full-rebind bit, since this binding has no variable bits.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings pass.
            return dirtyFlags != 0;
        }
    }

    public static ActivityAttendanceCreateBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // A root with any other tag, or with no tag, throws before construction.
        if (!"layout/activity_attendance_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAttendanceCreateBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so a variable set through the generic path has no effect and the
        // caller sees false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setActivity(@Nullable AttendanceCreateActivity activity) {
        // Stores the reference only. No flag is set and no rebind is requested, so
        // hasPendingBindings is not affected.
        this.activity = activity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // nothing is bound here; only the pending flags are cleared
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
