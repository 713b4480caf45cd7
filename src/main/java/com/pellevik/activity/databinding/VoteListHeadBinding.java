/*
 * Binds the header of a school's vote list: it looks up eleven views and shows an XVoteSchool's
 * description and total in two text views. setSchool stores the school, sets bit 0x1 and requests
 * a rebind, while invalidateAll sets 0x2 for a full pass. When either bit is set, executeBindings
 * takes and clears the bits, reads the school's two public fields and writes both views. The
 * follow and share buttons, the pager and the other views are only exposed as fields.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.model.rxentity.XVoteSchool;
import com.pellevik.activity.view.widget.DotViewPager;

public class VoteListHeadBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slots 3 to 10 are found by id. Slots 0 to 2 hold the root, the vote count and the
     * description, which are the views that get bound text.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ll_vote, 3);
        viewIds.put(R.id.follow, 4);
        viewIds.put(R.id.share, 5);
        viewIds.put(R.id.rl_pager, 6);
        viewIds.put(R.id.pager, 7);
        viewIds.put(R.id.rl_vote_count, 8);
        viewIds.put(R.id.tv_votes_tag, 9);
        viewIds.put(R.id.school_intro_tag, 10);
    }

    // views
    @NonNull
    public final ImageButton followButton;
    @NonNull
    public final TextView description;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final DotViewPager pager;
    @NonNull
    public final FrameLayout pagerFrame;
    @NonNull
    public final RelativeLayout voteCountLayout;
    @NonNull
    public final TextView schoolIntroTag;
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    public final TextView votesCount;
    @NonNull
    public final TextView votesTag;
    @NonNull
    public final LinearLayout voteLayout;
    // variables
    @Nullable
    private XVoteSchool school;
    // runtime
    private long dirtyFlags = -1;


    public VoteListHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 11 slots from one walk of the view tree, and the casts below must match those slot
        // numbers.
        final Object[] components = mapBindings(bindingComponent, root, 11, includedLayouts, viewIds);

        this.followButton = (ImageButton) components[4];
        this.description = (TextView) components[2];
        // Bound views lose their lookup tag after mapping, while views found only by id keep
        // theirs.
        this.description.setTag(null);
        this.voteLayout = (LinearLayout) components[3];
        this.rootLayout = (LinearLayout) components[0];
        this.rootLayout.setTag(null);
        this.pager = (DotViewPager) components[7];
        this.pagerFrame = (FrameLayout) components[6];
        this.voteCountLayout = (RelativeLayout) components[8];
        this.schoolIntroTag = (TextView) components[10];
        this.shareButton = (ImageButton) components[5];
        this.votesCount = (TextView) components[1];
        this.votesCount.setTag(null);
        this.votesTag = (TextView) components[9];
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit, which the 0x3 mask in
            // executeBindings includes.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public static VoteListHeadBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is missing or names another layout.
        if (!"layout/vote_list_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VoteListHeadBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 39 is known. Other ids return false, and a value of another type throws
        // ClassCastException.
        switch (variableId) {
            case 39:
                setSchool((XVoteSchool) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so no field change triggers a rebind.
        return false;
    }

    public void setSchool(@Nullable XVoteSchool school) {
        this.school = school;
        synchronized (this) {
            // Sets the school bit. If setSchool is called again before the pass runs, the field is
            // simply overwritten, so only the last school is shown.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the snapshot and clears the flags in one locked step, so a concurrent
            // setSchool is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String schoolDescription = null;
        XVoteSchool school = this.school;
        String schoolTotal = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // The values are read as fields, and with a null school both stay null.
            if (school != null) {
                schoolDescription = school.description;
                schoolTotal = school.total;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after construction the flags are 0x2 and school is null, so both views are
            // set from null until setSchool supplies a school.
            TextViewBindingAdapter.setText(this.description, schoolDescription);
            TextViewBindingAdapter.setText(this.votesCount, schoolTotal);
        }
    }
}
