/*
 * Shows a Vote in a school-vote list row: title, description and count texts come from the vote.
 * The image, count tag and vote button are only located, for callers to set up. setVote(), or
 * setVariable() with id 38, stores the vote, sets dirty bit 0x1 and requests a rebind.
 * executeBindings() reads and clears the flags under the lock, then writes all three texts when
 * either bit 0x1 or 0x2 is set.
 */
package com.pellevik.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Vote;

public class SchoolVoteItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnVote;
    public final TextView count;
    public final TextView countTag;
    public final TextView description;
    public final ImageView image;
    private final RelativeLayout rootLayout;
    public final TextView title;
    private Vote vote;
    /**
     * Bit 0x1 marks a new Vote and 0x2 a full refresh. The constructor's invalidateAll() replaces
     * this -1 with 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        // The image, count tag and button are found by id at slots 4 to 6. Their tags are not
        // cleared.
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.count_tag, 5);
        sViewsWithIds.put(R.id.btn_vote, 6);
    }

    public SchoolVoteItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are seven slots: 0 is the root, 1 title, 2 count and 3 description, all found by
        // tag, then 4 to 6 for the id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnVote = (Button) bindings[6];
        this.count = (TextView) bindings[2];
        this.count.setTag(null);
        this.countTag = (TextView) bindings[5];
        this.description = (TextView) bindings[3];
        this.description.setTag(null);
        this.image = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static SchoolVoteItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // bind throws unless the view's tag is exactly this layout string. A null tag fails too.
        if (!"layout/item_school_vote_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SchoolVoteItemBinding(bindingComponent, view);
    }

    public void setVote(Vote vote) {
        this.vote = vote;
        // The lock keeps this bit from being lost to a concurrent read-and-clear in
        // executeBindings().
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 38 is accepted. Every other id returns false.
        switch (variableId) {
            case 38:
                setVote((Vote) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every case returns false.
        switch (localFieldId) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Vote vote = this.vote;
        String averageCount = null;
        String averageDescription = null;
        String averageTitle = null;

        // The count is read as a String and shown as is. A null vote leaves all three values null.
        if ((dirtyFlags & 3) != 0) {
            if (vote != null) {
                averageTitle = vote.getTitle();
                averageDescription = vote.getDescription();
                averageCount = vote.getCount();
            }
        }
        // Null values empty their views, so a row bound to null keeps no old vote's text.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.count, averageCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, averageDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, averageTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending 0x1 with 0x2, which the mask 3 check still matches.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
