/*
 * Holds direct references to the views of the download-members layout, found once by the data
 * binding library rather than through repeated view lookups. bind checks the root view's layout
 * tag, and the constructor maps the tagged root plus seven id-marked views into an eight-slot
 * array and stores them in public fields. The dirty flag records whether a rebind is pending. The
 * binding handles no variables and no observable fields, so executeBindings only clears the
 * pending state.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.message.DownloadMembersActivity;
import com.pellevik.activity.view.widget.EmptyRecyclerView;

public class ActivityDownloadMembersBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array filled by mapBindings; slot 0 is the root, so
     * these ids use slots 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds;

    public final LinearLayout rootLayout;
    public final RelativeLayout emptyView;
    public final RadioGroup radioGroup;
    public final AppCompatRadioButton radioHave;
    public final AppCompatRadioButton radioNot;
    public final EmptyRecyclerView recyclerView;
    public final AppCompatTextView title;
    public final Toolbar toolBar;
    private DownloadMembersActivity activity;
    // dirty flag
    private  long mDirtyFlags = -1l;

    public ActivityDownloadMembersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of eight covers the root at index 0 plus the seven views registered in
        // sViewsWithIds; sIncludes being null means no included layouts are mapped.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag string that bind checked, once the views have been mapped.
        this.rootLayout.setTag(null);
        this.emptyView = (RelativeLayout) bindings[7];
        this.radioGroup = (RadioGroup) bindings[3];
        this.radioHave = (AppCompatRadioButton) bindings[4];
        this.radioNot = (AppCompatRadioButton) bindings[5];
        this.recyclerView = (EmptyRecyclerView) bindings[6];
        this.title = (AppCompatTextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(root);
        // Sets the dirty flag so that a first binding pass is scheduled.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.radioGroup, 3);
        sViewsWithIds.put(R.id.radio_have, 4);
        sViewsWithIds.put(R.id.radio_not, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.empty_view, 7);
    }

    /**
     * Only stores the activity; the call sets no dirty flag and requests no rebind.
     */
    public void setActivity(DownloadMembersActivity Activity) {
        this.activity = Activity;
    }


    /**
     * Sets the single dirty bit 0x2 and asks for a rebind; the lock pairs with executeBindings,
     * which reads and clears the flag under the same monitor.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction, because the flags start at -1, or after invalidateAll, until
        // executeBindings resets the flags to 0.
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    /**
     * Throws unless the view's tag equals this layout's tag string exactly, so a null tag or a tag
     * from another layout is rejected.
     */
    public static ActivityDownloadMembersBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/activity_download_members_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityDownloadMembersBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // Snapshots the flags and zeroes them under the lock so that an invalidateAll running at
        // the same time is not lost; no view is updated from the snapshot.
        long dirtyFlags;
        synchronized(this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
