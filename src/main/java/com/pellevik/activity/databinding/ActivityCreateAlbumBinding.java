/*
 * Links the activity_create_album layout to a CreateAlbumActivity. The constructor resolves each
 * view once and requests a full rebind through invalidateAll(). Setting the activity marks bit 0
 * and asks for a pass. During a pass, executeBindings() snapshots and zeroes the flags under the
 * lock, then gives submitButton either the shared CreateAlbumClickListener or null. The binding
 * observes no fields, so the flags change only through setActivity() and invalidateAll().
 */
package com.pellevik.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pellevik.activity.R;

/**
 * Binding for layout/activity_create_album_0. executeBindings() sends submitButton clicks to the activity's
 * click method.
 */
public class ActivityCreateAlbumBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 2 to 9 by view id. Slot 0 (the root) and slot 1 (submitButton) are located
     * through layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.et_title, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.et_content, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }
    // views
    public final android.widget.EditText contentEdit;
    public final android.widget.TextView contentLabel;
    public final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.ScrollView scrollView;
    public final android.widget.Button submitButton;
    public final android.widget.EditText titleEdit;
    public final android.widget.TextView titleLabel;
    public final android.widget.TextView titleText;
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    private com.pellevik.activity.view.activity.grade.CreateAlbumActivity activity;
    private com.pellevik.activity.databinding.ActivityCreateAlbumBinding.CreateAlbumClickListener clickListener;
    // bit 0: activity changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityCreateAlbumBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots are filled. Each field casts its slot, so a view of the wrong type throws
        // ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.contentEdit = (android.widget.EditText) bindings[8];
        this.contentLabel = (android.widget.TextView) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[9];
        this.scrollView = (android.widget.ScrollView) bindings[4];
        this.submitButton = (android.widget.Button) bindings[1];
        // Removes the mapping tag once submitButton has been resolved.
        this.submitButton.setTag(null);
        this.titleEdit = (android.widget.EditText) bindings[6];
        this.titleLabel = (android.widget.TextView) bindings[5];
        this.titleText = (android.widget.TextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        // Sets bit 1 so the first pass runs even before any activity is set. That pass then sets a
        // null listener.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the only id taken and goes to setActivity(). A value that is not a
        // CreateAlbumActivity makes the cast throw, and other ids return false.
        switch (variableId) {
            case 1:
                setActivity((com.pellevik.activity.view.activity.grade.CreateAlbumActivity) variable);
                return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields were registered; super was given 0.
        return false;
    }

    public void setActivity(com.pellevik.activity.view.activity.grade.CreateAlbumActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Taken under the lock executeBindings() uses, so this bit is either seen by a pass or kept for the
            // next one.
            mDirtyFlags |= 0x1L;
        }
        // Fires property id 1, the same id setVariable() takes, to observers of this binding.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellevik.activity.view.activity.grade.CreateAlbumActivity activityJavaLangObjectNull = null;
        com.pellevik.activity.databinding.ActivityCreateAlbumBinding.CreateAlbumClickListener activityClickListenerJavaLangObjectNullActivity = null;

        // With the mask 0x3, flags of 0x1 (activity set) or 0x2 (invalidateAll) give a non-zero
        // result and rebuild the listener. For example, 0x2 & 0x3 = 2. Flags of 0 leave
        // submitButton as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            activityJavaLangObjectNull = activity;
            if (activityJavaLangObjectNull != null) {
                // Built lazily on the first pass that has an activity, then reused with its
                // activity replaced.
                if (clickListener == null) {
                    clickListener = new CreateAlbumClickListener();
                }
                activityClickListenerJavaLangObjectNullActivity = (clickListener).setActivity(activityJavaLangObjectNull);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null here, which happens when no activity is set, detaches any listener from an
            // earlier pass.
            this.submitButton.setOnClickListener(activityClickListenerJavaLangObjectNullActivity);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until a pass zeroes the flags, and becomes true again after setActivity()
            // or invalidateAll().
            return mDirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment discards a pending bit 0. executeBindings() reacts to either bit in
            // the same way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public static ActivityCreateAlbumBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Otherwise a RuntimeException reports the tag
        // actually present, which may be null.
        if (!"layout/activity_create_album_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityCreateAlbumBinding(bindingComponent, root);

    }
    /**
     * A single instance is kept per binding and forwards each click, with its view, to the
     * activity last handed to it.
     */
    public static class CreateAlbumClickListener implements android.view.View.OnClickListener{
        private com.pellevik.activity.view.activity.grade.CreateAlbumActivity activity;
        public CreateAlbumClickListener setActivity(com.pellevik.activity.view.activity.grade.CreateAlbumActivity value) {
            this.activity = value;
            // Yields null for a null activity, so the caller can assign the result straight to the
            // view's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View android_view_View) {
            // Non-null when attached through executeBindings(), which only passes a non-null activity.
            this.activity.click(android_view_View);
        }
    }
}
