/*
 * Holds the views of the activity_file_manager layout: toolbar and title, a RadioGroup with five
 * radio buttons, a divider and a FrameLayout container. The constructor walks the view tree once
 * with mapBindings into eleven slots, root first, and casts each slot to its field by the
 * positions in the static table. Only the slot numbers decide which view a field gets; the order
 * of the fields does not matter. bind() rejects views whose tag names another layout, and because
 * nothing is expression-bound, executeBindings only clears the flags set by invalidateAll.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.message.FileManagerActivity;

public class ActivityFileManagerBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private FileManagerActivity activity;
    public final RelativeLayout root;
    public final FrameLayout container;
    /**
     * Filled from the view with id line1 (slot 9). It is typed as a plain View, so any view class
     * at that id passes the cast.
     */
    public final View divider;
    public final AppCompatRadioButton radioAll;
    public final AppCompatRadioButton radioAudio;
    public final AppCompatRadioButton radioDoc;
    public final RadioGroup radioGroup;
    public final AppCompatRadioButton radioPicture;
    public final AppCompatRadioButton radioVideo;
    public final AppCompatTextView title;
    public final Toolbar toolBar;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        // Slots 3 to 8 hold the group and then its buttons in the order all, doc, picture, video,
        // audio, which differs from the field order above.
        sViewsWithIds.put(R.id.radioGroup, 3);
        sViewsWithIds.put(R.id.radio_all, 4);
        sViewsWithIds.put(R.id.radio_doc, 5);
        sViewsWithIds.put(R.id.radio_picture, 6);
        sViewsWithIds.put(R.id.radio_video, 7);
        sViewsWithIds.put(R.id.radio_audio, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.container, 10);
    }

    public ActivityFileManagerBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // The count 11 must stay one more than the highest slot in the table, here container at
        // 10.
        final Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.container = (FrameLayout) bindings[10];
        this.divider = (View) bindings[9];
        this.radioAll = (AppCompatRadioButton) bindings[4];
        this.radioAudio = (AppCompatRadioButton) bindings[8];
        this.radioDoc = (AppCompatRadioButton) bindings[5];
        this.radioGroup = (RadioGroup) bindings[3];
        this.radioPicture = (AppCompatRadioButton) bindings[6];
        this.radioVideo = (AppCompatRadioButton) bindings[7];
        // title is cast to AppCompatTextView, so a plain TextView at this id would throw
        // ClassCastException.
        this.title = (AppCompatTextView) bindings[2];
        this.toolBar = (Toolbar) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so this always returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Flags set after this block are kept for the next pass, because only the value read
            // here is cleared.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    public static ActivityFileManagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag is the layout name plus a _0 suffix; any other value, null included,
        // throws.
        if (!"layout/activity_file_manager_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityFileManagerBinding(bindingComponent, view);
    }

    public void setActivity(FileManagerActivity activity) {
        // Keeps the activity without marking anything dirty.
        this.activity = activity;
    }

    /**
     * Any call leaves exactly bit 2 set, so hasPendingBindings() then reports true.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
