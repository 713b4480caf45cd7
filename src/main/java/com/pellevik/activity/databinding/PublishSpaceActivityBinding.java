/*
 * Binds the space-publishing screen's views to public fields so the activity can use them
 * directly. The constructor fills a nine-slot array with mapBindings, casts each slot to its field
 * and marks the binding pending through invalidateAll(). The only state is mDirtyFlags:
 * executeBindings() sets it to 0, and hasPendingBindings() reports whether it is non-zero.
 * setVariable() and onFieldChange() return false for any input, so no value here is updated from a
 * model.
 */
package com.pellevik.activity.databinding;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.view.activity.grade.PublishSpaceActivity;

/**
 * Binding for activity_publish_space: the root plus eight views with ids in slots 1 to 8. Nothing
 * is bound, so executeBindings() only resets mDirtyFlags.
 */
public class PublishSpaceActivityBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    /**
     * Gives each view id its slot. The constructor's reads from the array must use the same
     * numbers.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView addVideoButton;
    public final Button sendButton;
    public final EditText inputEdit;
    public final RecyclerView recyclerView;
    public final RelativeLayout rootLayout;
    /**
     * Kept by setActivity() but read by no method here.
     */
    private PublishSpaceActivity activity;
    public final ScrollView scrollView;
    public final TextView title;
    public final Toolbar toolBar;
    public final ImageView videoImage;
    /**
     * Holds -1 during construction, 2 after invalidateAll() and 0 after executeBindings(). Outside
     * the constructor it is touched only under this object's lock.
     */
    private long mDirtyFlags;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.btn_send, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.et_input, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.video, 7);
        sViewsWithIds.put(R.id.add_video, 8);
    }

    public PublishSpaceActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Size 9 covers the root at slot 0 and the eight mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        // Clears the layout tag that bind() matched. setRootTag() then links this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.addVideoButton = ((ImageView) bindings[8]);
        this.sendButton = ((Button) bindings[3]);
        this.inputEdit = ((EditText) bindings[5]);
        this.recyclerView = ((RecyclerView) bindings[6]);
        this.scrollView = ((ScrollView) bindings[4]);
        this.title = ((TextView) bindings[2]);
        this.toolBar = ((Toolbar) bindings[1]);
        this.videoImage = ((ImageView) bindings[7]);
        setRootTag(root);
        // Replaces the initial -1 with 2, so hasPendingBindings() stays true until the next executeBindings().
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is known, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean onChangeVisibility = false;
        return onChangeVisibility;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only stores the reference. Nothing is marked dirty, because executeBindings() reads nothing from it.
     */
    public void setActivity(PublishSpaceActivity activity) {
        this.activity = activity;
    }

    public static PublishSpaceActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only an exact tag match builds a binding. A null or other tag throws, with the tag
        // appended to the message.
        if ("layout/activity_publish_space_0".equals(view.getTag())) {
            return new PublishSpaceActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }
}
