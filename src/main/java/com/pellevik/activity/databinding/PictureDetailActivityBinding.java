/*
 * Shows one picture with a title and two buttons, and keeps the title text, the button listeners
 * and the right button's visibility in step with the bound activity. setActivity() and changes to
 * the activity's type and content observables each set a dirty bit and ask for a rebind.
 * executeBindings() copies and clears the bits under the lock, reads only the values those bits
 * call for, and writes only the views they touch. Observable changes arrive through
 * onFieldChange(), and both buttons share one lazily created click handler that forwards to the
 * activity.
 */
package com.pellevik.activity.databinding;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.community.PictureDetailActivity;

import uk.co.senab.photoview.PhotoView;

/**
 * Binding for activity_picture_detail. Dirty bits are 1 for a type change, 2 for a content
 * change, 4 for a replaced activity and 8 for a full refresh. The masks in executeBindings() combine them: 12 =
 * 4|8, 13 = 1|4|8, 14 = 2|4|8, and 15 is all four.
 */
public class PictureDetailActivityBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout actionLayout;
    public final Button leftButton;
    public final Button rightButton;
    public final PhotoView image;
    public final TextView titleText;
    public final RelativeLayout rootLayout;
    /**
     * Read only in executeBindings(). It is set through setActivity() or setVariable(1, ...).
     */
    private PictureDetailActivity activity;
    /**
     * Created on first need and reused on later rebinds, with its target activity replaced each
     * time.
     */
    private PictureDetailClickHandler clickHandler;
    /**
     * Bit flags as listed on the class. It starts at -1 and is set to 8 by invalidateAll() at the
     * end of the constructor.
     */
    private long mDirtyFlags;
    static {
        // Only the two views that executeBindings() never writes to are listed. Slots 1 to 3 hold the buttons
        // and the title, which executeBindings() updates and whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_action, 4);
        sViewsWithIds.put(R.id.image, 5);
    }

    public PictureDetailActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 agrees with the two local field ids handled in onFieldChange(int, Object, int): 0 for
        // type and 1 for content.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Size 6 covers the root at slot 0 through the image at slot 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.titleText = ((TextView) bindings[3]);
        this.titleText.setTag(null);
        this.image = ((PhotoView) bindings[5]);
        this.actionLayout = ((LinearLayout) bindings[4]);
        this.leftButton = ((Button) bindings[1]);
        this.leftButton.setTag(null);
        this.rightButton = ((Button) bindings[2]);
        this.rightButton.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    private boolean onChangeActivityTypeInt(ObservableInt observable, int fieldId) {

        // Only fieldId 0 marks the type dirty (bit 1). Any other id leaves the flags alone and
        // returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                // Id 1 is the same id setActivity() passes to notifyPropertyChanged(). The cast
                // throws ClassCastException for an object of another type.
                setActivity((PictureDetailActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean onChangeVisibility = false;
        // These are the same ids executeBindings() passes along with the type and content observables. An
        // unknown id returns false.
        switch (localFieldId) {
            case 0:
                onChangeVisibility = onChangeActivityTypeInt((ObservableInt) object, fieldId);
                break;
            case 1:
                onChangeVisibility = onChangeTitle((ObservableField<String>) object, fieldId);
                break;
        }
        return onChangeVisibility;
    }

    private boolean onChangeTitle(ObservableField<String> observable, int fieldId) {
        // As with the type handler, only fieldId 0 counts. It sets bit 2, which executeBindings()
        // reads through mask 14.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a change that lands while the views
            // are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PictureDetailClickHandler activityClick = null;
        ObservableInt activityTypeInt = null;
        int activityTypeInt2 = 0;
        boolean activityTypeBoolJavaLangObjectNullActivityTypeInt2 = false;
        String titleGet = null;
        PictureDetailActivity activity = this.activity;
        ObservableField<String> title = null;
        int activityTypeBoolNewVisibility = 0;
        // Example: after setActivity() the flags are 4, which hits 12, 13 and 14, so text,
        // listeners and visibility are all refreshed. A type change alone (1) hits only 13, and a
        // content change alone (2) hits only 14.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 13L) != 0L) {
                if (activity != null) {
                    activityTypeInt = activity.type;
                }

                // Links the type observable to local field id 0, so its later changes come back
                // through onFieldChange(0, ...). It is called even when the observable is null.
                updateRegistration(0, activityTypeInt);
                if (activityTypeInt != null) {
                    activityTypeInt2 = activityTypeInt.get();
                }
                // A null activity or a null observable counts as type 0, so the right button is
                // hidden.
                activityTypeBoolJavaLangObjectNullActivityTypeInt2 = (activityTypeInt == null ? 0 : activityTypeInt2) == 1;
                if ((dirtyFlags & 13L) != 0) {
                    if (activityTypeBoolJavaLangObjectNullActivityTypeInt2) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }

                // the right button is shown only when the activity type is 1
                activityTypeBoolNewVisibility = activityTypeBoolJavaLangObjectNullActivityTypeInt2 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 12L) != 0) {
                if (activity != null) {
                    // No handler is created while the activity is null. activityClick then stays
                    // null, and the buttons are given a null listener.
                    if (this.clickHandler == null) {
                        this.clickHandler = new PictureDetailClickHandler();
                    }
                    activityClick = this.clickHandler.setActivity(activity);
                }
            }
            if ((dirtyFlags & 14L) != 0) {
                if (activity != null) {
                    title = activity.content;
                }

                // Registers the content observable under local id 1, which matches the route to
                // onChangeTitle() in onFieldChange().
                updateRegistration(1, title);
                if (title != null) {
                    // A null activity or observable leaves titleGet null, and the title is then
                    // set from null.
                    titleGet = title.get();
                }
            }
        }
        // Each view write is guarded by the same mask used to compute its value, so a view is
        // touched only when its input was recomputed.
        if ((dirtyFlags & 14L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleGet);
        }
        if ((dirtyFlags & 12L) != 0) {
            // Both buttons share one listener, which may be null.
            this.leftButton.setOnClickListener(activityClick);
            this.rightButton.setOnClickListener(activityClick);
        }
        if ((dirtyFlags & 13L) != 0) {
            this.rightButton.setVisibility(activityTypeBoolNewVisibility);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 8 falls in masks 12, 13 and 14, so the first executeBindings() sets the text, the
            // listeners and the visibility.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void setActivity(PictureDetailActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 4 falls in all three masks, so replacing the activity refreshes every bound
            // view.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public static PictureDetailActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/activity_picture_detail_0".equals(view.getTag())) {
            return new PictureDetailActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    public static class PictureDetailClickHandler implements View.OnClickListener {
        private PictureDetailActivity activity;

        /**
         * Returns null for a null activity, so executeBindings() ends up setting a null listener.
         */
        public PictureDetailClickHandler setActivity(PictureDetailActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Calls the activity set last. executeBindings() attaches this handler only for a
            // non-null activity.
            this.activity.click(view);
        }
    }
}
