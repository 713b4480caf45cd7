/*
 * Binds the office group layout and keeps one inner layout's visibility in step with the
 * activity's emptyState flag: visible when the flag is true, gone when false. setActivity marks
 * bit 2, invalidateAll sets bit 4, and a change of the observed flag sets bit 1 through
 * onFieldChange; executeBindings rebinds when any of the three (mask 7) is set. The flag is
 * registered as local field 0 on each rebind, so replacing the activity moves the observation to
 * the new activity's flag. The remaining views are only looked up and exposed.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.grade.OfficeGroupActivity;

public class OfficeGroupActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private OfficeGroupActivity activity;
    public final RelativeLayout rootLayout;
    /**
     * Private because only executeBindings drives it; it sits in slot 1 and is found by its
     * binding tag rather than by id.
     */
    private final RelativeLayout visibleLayout;
    public final RecyclerView recyclerView;
    public final AppCompatImageButton scrollTop;
    public final TextView titleText;
    public final Toolbar toolBar;
    private long dirtyFlags = -1L;

    public void setActivity(OfficeGroupActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int visibilityVisibleLayoutEmptyStateVisibleGone = 0;
        ObservableBoolean emptyState = null;
        OfficeGroupActivity activity = this.activity;
        // Bits 1, 2 and 4 each change what the layout shows, so any of them reruns the lookup; for
        // example a bare invalidateAll (value 4) still reads the current flag.
        if (((dirtyFlags & 7L) != 0)) {
            if (activity != null) {
                emptyState = activity.emptyState;
            }
            // Observe the flag so later changes rebind the layout's visibility.
            this.updateRegistration(0, emptyState);

            boolean emptyStateVisibleGone = false;
            // A missing activity or flag counts as false, so the layout ends up gone.
            if (emptyState != null) {
                emptyStateVisibleGone = emptyState.get();
            }
            if ((dirtyFlags & 7L) != 0) {
                if (emptyStateVisibleGone) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // Example: emptyState true gives View.VISIBLE, while false or a null flag gives
            // View.GONE.
            visibilityVisibleLayoutEmptyStateVisibleGone = emptyStateVisibleGone ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 7L) != 0) {
            this.visibleLayout.setVisibility(visibilityVisibleLayoutEmptyStateVisibleGone);
        }
    }

    public static OfficeGroupActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_office_group_0".equals(view.getTag())) {
            return new OfficeGroupActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException(
                new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.scroll_top, 5);
    }

    public OfficeGroupActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed field slot, the id 0 that updateRegistration uses and
        // onFieldChange checks.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.visibleLayout = (RelativeLayout) bindings[1];
        this.visibleLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.scrollTop = (AppCompatImageButton) bindings[5];
        this.titleText = (TextView) bindings[3];
        this.toolBar = (Toolbar) bindings[2];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setActivity((OfficeGroupActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the emptyState flag, is observed; other ids are ignored.
        switch (localFieldId) {
            case 0: {
                return onChangeObservable((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeObservable(ObservableBoolean observable, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change an ObservableBoolean reports when set; this
            // marks bit 1, and returning true lets the library schedule a rebind.
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

}
