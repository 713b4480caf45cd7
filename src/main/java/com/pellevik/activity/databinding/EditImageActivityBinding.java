/*
 * Binds an image-editing layout to its EditImageActivity; the only bound effect is routing
 * save-button clicks to the activity's click method. setActivity raises bit 1 and requests a
 * rebind. executeBindings then builds or reuses one EditImageClickListener and attaches it to the
 * save button. The image, description, toolbar and title views are only resolved by id, and no
 * data is bound into them.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.grade.EditImageActivity;

public class EditImageActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout editImageContainer;
    public final AppCompatEditText etDescription;
    public final AppCompatImageView ivImage;
    /**
     * Bit 1: new activity; bit 2: full rebind. The constructor's invalidateAll replaces the
     * initial -1 with 2.
     */
    private long dirtyFlags = -1;
    private EditImageActivity activity;
    /**
     * Kept across passes so one listener instance is repointed rather than recreated.
     */
    private EditImageClickListener clickHandler;
    private final RelativeLayout rootLayout;
    public final AppCompatButton btnSave;
    public final AppCompatTextView tvTitle;
    public final Toolbar toolBar;

    static {
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.activity_edit_image, 4);
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.description, 6);
    }

    public EditImageActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable fields are watched, so the listener is redone only when the activity is set
        // again or everything is invalidated.
        super(bindingComponent, root, 0);
        // 7 slots: the root, the save button at 1 and five id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, sViewsWithIds);
        this.editImageContainer = (RelativeLayout) bindings[4];
        this.etDescription = (AppCompatEditText) bindings[6];
        this.ivImage = (AppCompatImageView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnSave = (AppCompatButton) bindings[1];
        this.btnSave.setTag(null);
        this.tvTitle = (AppCompatTextView) bindings[3];
        this.toolBar = (Toolbar) bindings[2];
        setRootTag(root);
        // Flags become 2 and a pass is scheduled.
        invalidateAll();
    }

    public static EditImageActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_edit_image_0".equals(view.getTag())) {
            return new EditImageActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setActivity(EditImageActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Announces variable id 1 to property-change observers before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setActivity((EditImageActivity) variable);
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so the listener and the button write in this pass see the same activity.
        EditImageActivity activity = this.activity;
        EditImageClickListener listener = null;
        // Mask 3 is bit 1 or bit 2. After construction the flags are 2, so the first pass attaches
        // a listener if an activity is already set.
        if ((dirtyFlags & 3) != 0 && activity != null) {
            EditImageClickListener editImageClickListener;
            if (this.clickHandler == null) {
                editImageClickListener = new EditImageClickListener();
                this.clickHandler = editImageClickListener;
            } else {
                editImageClickListener = this.clickHandler;
            }
            listener = editImageClickListener.setActivity(activity);
        }
        if ((dirtyFlags & 3) != 0) {
            // Runs even when activity is null, so clearing the activity removes the save button's
            // listener.
            this.btnSave.setOnClickListener(listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * One instance per binding, repointed at the latest activity on each pass that sees bit 1 or
     * bit 2.
     */
    public static class EditImageClickListener implements View.OnClickListener {
        private EditImageActivity activity;

        public EditImageClickListener setActivity(EditImageActivity activity) {
            this.activity = activity;
            // A null activity returns null, which leaves the button without a listener.
            if (activity == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            activity.click(view);
        }
    }
}
