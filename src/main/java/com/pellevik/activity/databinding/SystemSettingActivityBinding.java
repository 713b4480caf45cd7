/*
 * Binds the system-settings layout and routes clicks on its five rows to the activity's click
 * method. The rows sit in slots 1 to 5 of a twelve-slot array and are found through their binding
 * tags, which the constructor then clears; slots 6 to 11 come by id from the static table. Setting
 * the activity marks bit 1 dirty and requests a rebind, after which executeBindings installs one
 * shared ClickHandler on all five rows, or null when the activity is null. invalidateAll's bit 2
 * has the same effect, so the first pass after construction already wires the rows.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.mine.SystemSettingActivity;

public class SystemSettingActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RelativeLayout rowLayout1;

    public final AppCompatCheckBox checkbox;

    public final RelativeLayout rowLayout5;

    public final RelativeLayout rowLayout3;

    public final RelativeLayout currentVersion;

    public final RelativeLayout rowLayout4;

    public final AppCompatTextView servicePhone;

    public final RelativeLayout rowLayout2;

    public final TextView title;

    public final Toolbar toolBar;

    public final AppCompatTextView versionName;

    /**
     * Private, unlike the other views; only the constructor touches it, to clear its tag.
     */
    private final LinearLayout rootLayout;

    private SystemSettingActivity activity;

    /**
     * One instance is shared by all five rows and kept across passes.
     */
    private ClickHandler clickHandler;

    /**
     * -1 covers bits 1 and 2, so the rows are wired on the first pass, with a null listener if no
     * activity has been set yet.
     */
    private long dirtyFlags = -1;

    /**
     * Forwards each row click to the activity and passes the row view, so the activity can tell
     * the rows apart.
     */
    public static class ClickHandler implements View.OnClickListener {

        private SystemSettingActivity activity;

        /**
         * A null activity yields a null listener, which removes click handling from the rows.
         */
        public ClickHandler setActivity(SystemSettingActivity value) {
            this.activity = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // Reachable only while installed, and executeBindings installs it only after a
            // non-null activity was set.
            this.activity.click(view);
        }
    }

    static {
        // Starts at 6 because slot 0 belongs to the root and slots 1 to 5 to the tagged rows.
        sViewsWithIds.put(R.id.tool_bar, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.checkbox, 8);
        sViewsWithIds.put(R.id.service_phone, 9);
        sViewsWithIds.put(R.id.current_version, 10);
        sViewsWithIds.put(R.id.version_name, 11);
    }

    public SystemSettingActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 12 slots hold the root, five tagged rows and six views found by id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.rowLayout1 = (RelativeLayout) bindings[1];
        // Each tagged row has its marker tag cleared once mapBindings has placed it.
        this.rowLayout1.setTag(null);
        // Views located by id get no setTag call; only tagged views need their markers removed.
        this.checkbox = (AppCompatCheckBox) bindings[8];
        this.rowLayout5 = (RelativeLayout) bindings[5];
        this.rowLayout5.setTag(null);
        this.rowLayout3 = (RelativeLayout) bindings[3];
        this.rowLayout3.setTag(null);
        this.currentVersion = (RelativeLayout) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rowLayout4 = (RelativeLayout) bindings[4];
        this.rowLayout4.setTag(null);
        this.servicePhone = (AppCompatTextView) bindings[9];
        this.rowLayout2 = (RelativeLayout) bindings[2];
        this.rowLayout2.setTag(null);
        this.title = (TextView) bindings[7];
        this.toolBar = (Toolbar) bindings[6];
        this.versionName = (AppCompatTextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public static SystemSettingActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_system_setting_0".equals(view.getTag())) {
            return new SystemSettingActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setActivity(SystemSettingActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // The OR preserves an invalidate that is still pending, so flags of 2 become 3.
            this.dirtyFlags |= 1;
        }
        // Notifies listeners of variable 1, the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is handled, and its cast needs a SystemSettingActivity.
        switch (variableId) {
            case 1:
                setActivity((SystemSettingActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        ClickHandler listener;
        long dirtyFlags;
        ClickHandler handler;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SystemSettingActivity systemSettingActivity = this.activity;
        // Mask 3 tests bits 1 and 2 together; with either set and a non-null activity, the shared
        // handler is created or reused and pointed at that activity.
        if ((3 & dirtyFlags) == 0 || systemSettingActivity == null) {
            listener = null;
        } else {
            if (this.clickHandler == null) {
                handler = new ClickHandler();
                this.clickHandler = handler;
            } else {
                handler = this.clickHandler;
            }
            // setActivity returns the handler itself here, because the activity was already
            // checked to be non-null.
            listener = handler.setActivity(systemSettingActivity);
        }
        // The rows are updated only when bit 1 or 2 was set, so a pass with neither leaves the
        // existing listeners in place.
        if ((dirtyFlags & 3) != 0) {
            this.rowLayout1.setOnClickListener(listener);
            this.rowLayout5.setOnClickListener(listener);
            this.rowLayout3.setOnClickListener(listener);
            this.rowLayout4.setOnClickListener(listener);
            this.rowLayout2.setOnClickListener(listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 lies inside mask 3, so the scheduled pass reinstalls the row listeners.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
