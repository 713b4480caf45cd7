/*
 * Binds the agree screen's view tree to typed fields and sends clicks on the agree button and the
 * agree layout to the bound activity's click method. The constructor indexes the tree with
 * mapBindings, casts each slot into a field and marks everything dirty. setActivity raises dirty
 * bit 0x1 and asks for a rebind. executeBindings later takes and clears the bits under the object
 * lock and, when bit 0x1 or the full-refresh bit 0x2 is set, reattaches the shared listener. The
 * setters, hasPendingBindings and executeBindings share mDirtyFlags, and each reads or writes it
 * inside synchronized(this).
 */
package com.pellevik.activity.databinding;

import com.pellevik.activity.R;

public class ActivityAgreeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to the slot its view takes in the array that mapBindings builds. Slots 0
     * to 2 are not listed here, and they are the views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tv_tag, 5);
        sViewsWithIds.put(R.id.rl_finish, 6);
        sViewsWithIds.put(R.id.tv_finish, 7);
        sViewsWithIds.put(R.id.cb_finish, 8);
        sViewsWithIds.put(R.id.tv_next, 9);
        sViewsWithIds.put(R.id.tv_select, 10);
        sViewsWithIds.put(R.id.cb_next, 11);
        sViewsWithIds.put(R.id.editText, 12);
    }
    // views
    public final android.support.v7.widget.AppCompatButton agreeButton;
    public final android.widget.RelativeLayout agreeLayout;
    public final android.support.v7.widget.AppCompatCheckBox finishCheckBox;
    public final android.widget.RelativeLayout finishLayout;
    public final android.support.v7.widget.AppCompatEditText editText;
    public final android.support.v7.widget.AppCompatTextView titleText;
    public final android.support.v7.widget.Toolbar toolBar;
    public final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.AppCompatTextView finishText;
    public final android.support.v7.widget.AppCompatCheckBox nextCheckBox;
    public final android.support.v7.widget.AppCompatTextView nextText;
    public final android.support.v7.widget.AppCompatTextView selectText;
    public final android.support.v7.widget.AppCompatTextView tagText;
    // variables
    private com.pellevik.activity.view.activity.examine.AgreeActivity mActivity;
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows the
     * flags to 0x2 and the first executeBindings clears them.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created the first time it is needed and reused on every later rebind; only the activity it
     * forwards to changes.
     */
    private OnClickListenerImpl mActivityAndroidViewViewOnClickListener;

    public ActivityAgreeBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 13 is the array length, one entry per slot from 0 to 12. Each cast below must use the
        // slot given in sViewsWithIds, or it fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.agreeButton = (android.support.v7.widget.AppCompatButton) bindings[2];
        this.agreeButton.setTag(null);
        this.agreeLayout = (android.widget.RelativeLayout) bindings[1];
        this.agreeLayout.setTag(null);
        this.finishCheckBox = (android.support.v7.widget.AppCompatCheckBox) bindings[8];
        this.finishLayout = (android.widget.RelativeLayout) bindings[6];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editText = (android.support.v7.widget.AppCompatEditText) bindings[12];
        this.titleText = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[3];
        this.finishText = (android.support.v7.widget.AppCompatTextView) bindings[7];
        this.nextCheckBox = (android.support.v7.widget.AppCompatCheckBox) bindings[11];
        this.nextText = (android.support.v7.widget.AppCompatTextView) bindings[9];
        this.selectText = (android.support.v7.widget.AppCompatTextView) bindings[10];
        this.tagText = (android.support.v7.widget.AppCompatTextView) bindings[5];
        setRootTag(root);
        // Forces a first pass even if setActivity is never called; in that case the pass sets both
        // listeners to null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, one above the only variable bit 0x1, so the mask
                // 0x3 in executeBindings matches either.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    public void setActivity(com.pellevik.activity.view.activity.examine.AgreeActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // OR keeps any bit that is already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setActivity((com.pellevik.activity.view.activity.examine.AgreeActivity) variable);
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during the pass
            // raises fresh bits for the next pass, and they are not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellevik.activity.view.activity.examine.AgreeActivity activity = mActivity;
        android.view.View.OnClickListener activityAndroidViewViewOnClickListener = null;

        // Example: after only setActivity, dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1, so the branch
        // runs. A null activity skips the inner block and leaves the local listener null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (activity != null) {
                    // read activity::click
                    if (mActivityAndroidViewViewOnClickListener == null) {
                        mActivityAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    activityAndroidViewViewOnClickListener = mActivityAndroidViewViewOnClickListener.setActivity(activity);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views share one listener; click receives the tapped view, which tells them
            // apart.
            this.agreeButton.setOnClickListener(activityAndroidViewViewOnClickListener);
            this.agreeLayout.setOnClickListener(activityAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pellevik.activity.view.activity.examine.AgreeActivity value;
        public OnClickListenerImpl setActivity(com.pellevik.activity.view.activity.examine.AgreeActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller clears the views' listener in that
            // case.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click(arg0); 
        }
    }
    public static ActivityAgreeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. equals is called on the literal, so a missing tag
        // also ends in the exception.
        if (!"layout/activity_agree_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAgreeBinding(bindingComponent, view);
    }


}
