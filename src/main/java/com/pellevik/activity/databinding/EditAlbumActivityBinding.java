/*
 * Binds an album-editing layout to its EditAlbumActivity. The title and description edit fields
 * follow the activity's two ObservableField<String> values, and the cancel and save buttons
 * forward clicks to the activity. setActivity marks bit 4, and each observable change marks its
 * own bit through onFieldChange. executeBindings turns the saved bits into text and listener
 * updates, and its updateRegistration calls move the subscriptions to the current activity's
 * fields. One EditAlbumClickListener is created on first need and reused across passes.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.grade.EditAlbumActivity;

public class EditAlbumActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnCancel;
    public final Button btnSave;
    public final EditText etDescription;
    public final EditText etTitle;
    /**
     * Bit 1: title field changed; bit 2: description field changed; bit 4: new activity; bit 8:
     * full rebind. The constructor's invalidateAll replaces the initial -1 with 8.
     */
    private long dirtyFlags = -1;
    private EditAlbumActivity activity;
    /**
     * Created on first need and kept, so later passes repoint one listener instance instead of
     * allocating another.
     */
    private EditAlbumClickListener clickHandler;
    public final RelativeLayout rootLayout;
    public final ScrollView scrollView;
    public final TextView tvPageTitle;
    public final Toolbar toolBar;
    public final TextView tvContent;
    public final TextView tvTitle;

    static {
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
    }

    public EditAlbumActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 2 observable slots: slot 0 for the title field, slot 1 for the description field.
        super(bindingComponent, root, 2);
        // 10 slots: the root, four bound views at 1 to 4, and five id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, sViewsWithIds);
        this.btnCancel = (Button) bindings[4];
        this.btnCancel.setTag(null);
        this.btnSave = (Button) bindings[3];
        this.btnSave.setTag(null);
        this.etDescription = (EditText) bindings[2];
        this.etDescription.setTag(null);
        this.etTitle = (EditText) bindings[1];
        this.etTitle.setTag(null);
        this.scrollView = (ScrollView) bindings[7];
        this.tvPageTitle = (TextView) bindings[6];
        this.toolBar = (Toolbar) bindings[5];
        this.tvContent = (TextView) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[8];
        setRootTag(root);
        // Schedules the first pass with bit 8, so every expression is bound with whatever activity
        // is set by then.
        invalidateAll();
    }

    public static EditAlbumActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_edit_album_0".equals(view.getTag())) {
            return new EditAlbumActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                // Id 1 is the activity variable; setActivity also requests the rebind.
                setActivity((EditAlbumActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and each slot
        // maps to one dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeDescription((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(ObservableField<String> ObservableField, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports. It sets bit 1 and
        // returns true, so the base class schedules a rebind; other ids are ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeDescription(ObservableField<String> ObservableField, int fieldId) {
        // Same scheme as onChangeTitle, but for slot 1 and bit 2.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    public void setActivity(EditAlbumActivity activity) {
        this.activity = activity;
        // Bit 4 invalidates all three expressions that read the activity: title, description and
        // click listener.
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleText = null;
        ObservableField<String> title = null;
        // Read once into a local so the whole pass uses one activity even if setActivity runs
        // meanwhile.
        EditAlbumActivity activity = this.activity;
        String contentText = null;
        EditAlbumClickListener listener = null;
        // 15 is the union of all four bits.
        if ((dirtyFlags & 15) != 0) {
            // Mask 13 = 1 | 4 | 8. The title is recomputed when its field changed, the activity
            // changed or everything is invalid, but not for a description-only change (bit 2).
            if ((dirtyFlags & 13) != 0) {
                if (activity != null) {
                    title = activity.title;
                }
                // Called even with a null field, so the previous field's subscription in slot 0 is
                // dropped when the activity is cleared or replaced.
                updateRegistration(0, title);
                if (title != null) {
                    titleText = title.get();
                }
            }
            // Mask 12 = 4 | 8: the listener depends only on the activity. With a null activity,
            // listener stays null and the buttons get no handler.
            if ((dirtyFlags & 12) != 0 && activity != null) {
                EditAlbumClickListener editAlbumClickListener;
                if (this.clickHandler == null) {
                    editAlbumClickListener = new EditAlbumClickListener();
                    this.clickHandler = editAlbumClickListener;
                } else {
                    editAlbumClickListener = this.clickHandler;
                }
                // Repoints the reused listener at the current activity; it returns itself because
                // activity is non-null here.
                listener = editAlbumClickListener.setActivity(activity);
            }
            // Mask 14 = 2 | 4 | 8, the description's counterpart of mask 13.
            if ((dirtyFlags & 14) != 0) {
                ObservableField<String> content = null;
                if (activity != null) {
                    content = activity.content;
                }
                // Same as slot 0: registering null drops the old description subscription.
                updateRegistration(1, content);
                if (content != null) {
                    contentText = content.get();
                }
            }
        }
        // View writes sit outside the compute block and use the same masks, so each view is
        // written at most once per pass and only when its value was recomputed.
        if ((dirtyFlags & 12) != 0) {
            this.btnCancel.setOnClickListener(listener);
            this.btnSave.setOnClickListener(listener);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.etDescription, contentText);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.etTitle, titleText);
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
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Forwards clicks from both bound buttons to the activity's click method, which receives the
     * clicked view, so one handler serves both.
     */
    public static class EditAlbumClickListener implements View.OnClickListener {
        private EditAlbumActivity activity;

        public EditAlbumClickListener setActivity(EditAlbumActivity activity) {
            this.activity = activity;
            // A null activity yields no listener at all, so the buttons are left without a click
            // handler.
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
