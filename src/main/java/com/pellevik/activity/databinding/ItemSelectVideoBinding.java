/*
 * Gives typed access to the views of a video picker row: a preview image and three label pairs for
 * title, size and duration. The constructor maps eight slots through the id table, clears the root
 * tag, attaches the binding to the root and requests a first pass. No data is bound, so that pass
 * only resets the dirty flags, and the views' content is set only through the public fields.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;

public class ItemSelectVideoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    public final TextView duration;
    public final TextView durationTag;
    private final RelativeLayout root;
    public final ImageView preview;
    public final TextView size;
    public final TextView sizeTag;
    public final TextView title;
    public final TextView titleTag;
    private long mDirtyFlags = -1L;

    public ItemSelectVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0 and the seven id entries at 1 to 7, paired as a tag label
        // followed by a value label for title, size and duration.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.duration = (TextView) bindings[7];
        this.durationTag = (TextView) bindings[6];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.preview = (ImageView) bindings[1];
        this.size = (TextView) bindings[5];
        this.sizeTag = (TextView) bindings[4];
        this.title = (TextView) bindings[3];
        this.titleTag = (TextView) bindings[2];
        // Attaches this binding to the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.preview, 1);
        viewsWithIds.put(R.id.title_tag, 2);
        viewsWithIds.put(R.id.title, 3);
        viewsWithIds.put(R.id.size_tag, 4);
        viewsWithIds.put(R.id.size, 5);
        viewsWithIds.put(R.id.duration_tag, 6);
        viewsWithIds.put(R.id.duration, 7);
    }

    public static ItemSelectVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's string, null included, and names the tag
        // found.
        if ("layout/item_select_video_0".equals(view.getTag()))
            return new ItemSelectVideoBinding(bindingComponent, view);
        else throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is the only bit used, standing for a full refresh; hasPendingBindings reports
            // true until executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags completes the pass.
            this.mDirtyFlags = 0L;
        }
    }
}
