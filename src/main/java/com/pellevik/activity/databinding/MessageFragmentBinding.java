/*
 * Binds three clickable rows of the fragment_message layout to a MessageFragment. Once a fragment
 * is set, clicks on the system message, notice and examine rows are forwarded to its
 * onMessageTypeClick along with the clicked view. setFragment stores the fragment, sets bit 0 and
 * schedules a rebind. executeBindings snapshots and clears the flags under the lock, wraps the
 * fragment in a reused ClickHandler, and installs that handler on the three rows. The toolbar,
 * icons, unread markers, list and empty view are only located and exposed as fields.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.view.fragment.MessageFragment;
import com.pellevik.activity.view.widget.CircleImageView;

public class MessageFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 19 are found by these ids; slot 0 is the root and slots 1 to 3 are the three
     * clickable rows, all located by their lookup tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout emptyView;
    public final View examineUnread;
    public final AppCompatImageButton groupButton;
    public final CircleImageView ivExamineMessage;
    public final CircleImageView ivNoticeMessage;
    public final CircleImageView ivSystemMessage;
    public final View line1;
    public final View line2;
    public final ListView list;
    private final RelativeLayout rootLayout;
    public final View noticeUnread;
    public final RelativeLayout systemMessageLayout;
    public final RelativeLayout noticeLayout;
    public final RelativeLayout examineLayout;
    public final AppCompatTextView examineTag;
    public final AppCompatTextView systemMessageTag;
    public final AppCompatTextView systemNoticeTag;
    public final View systemUnread;
    public final AppCompatTextView title;
    public final RelativeLayout toolBar;

    private MessageFragment fragment;
    /**
     * Created on the first pass that has a fragment and then kept, so later passes re-target the
     * same listener instead of allocating a new one.
     */
    private ClickHandler clickHandler;
    /**
     * Bit 0 is set by setFragment and bit 1 by invalidateAll. Starting at -1 sets both, so the first
     * pass binds everything.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.group, 6);
        sViewsWithIds.put(R.id.iv_system_message, 7);
        sViewsWithIds.put(R.id.system_message_tag, 8);
        sViewsWithIds.put(R.id.system_unread, 9);
        sViewsWithIds.put(R.id.line1, 10);
        sViewsWithIds.put(R.id.iv_notice_message, 11);
        sViewsWithIds.put(R.id.system_notice_tag, 12);
        sViewsWithIds.put(R.id.notice_unread, 13);
        sViewsWithIds.put(R.id.line2, 14);
        sViewsWithIds.put(R.id.iv_examine_message, 15);
        sViewsWithIds.put(R.id.system_examine_tag, 16);
        sViewsWithIds.put(R.id.examine_unread, 17);
        sViewsWithIds.put(R.id.list, 18);
        sViewsWithIds.put(R.id.empty_view, 19);
    }

    public MessageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Uses 20 slots: 0 is the root, 1 the examine row, 2 the notice row, 3 the system message
        // row, and 4 to 19 the id-mapped views.
        Object[] _0_fields = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.emptyView = (RelativeLayout) _0_fields[19];
        this.examineUnread = (View) _0_fields[17];
        this.groupButton = (AppCompatImageButton) _0_fields[6];
        this.ivExamineMessage = (CircleImageView) _0_fields[15];
        this.ivNoticeMessage = (CircleImageView) _0_fields[11];
        this.ivSystemMessage = (CircleImageView) _0_fields[7];
        this.line1 = (View) _0_fields[10];
        this.line2 = (View) _0_fields[14];
        this.list = (ListView) _0_fields[18];
        this.rootLayout = (RelativeLayout) _0_fields[0];
        this.rootLayout.setTag((Object) null);
        this.noticeUnread = (View) _0_fields[13];
        this.systemMessageLayout = (RelativeLayout) _0_fields[3];
        this.systemMessageLayout.setTag((Object) null);
        this.noticeLayout = (RelativeLayout) _0_fields[2];
        this.noticeLayout.setTag((Object) null);
        this.examineLayout = (RelativeLayout) _0_fields[1];
        // The three rows' lookup tags are cleared once mapping has found them.
        this.examineLayout.setTag((Object) null);
        this.examineTag = (AppCompatTextView) _0_fields[16];
        this.systemMessageTag = (AppCompatTextView) _0_fields[8];
        this.systemNoticeTag = (AppCompatTextView) _0_fields[12];
        this.systemUnread = (View) _0_fields[9];
        this.title = (AppCompatTextView) _0_fields[5];
        this.toolBar = (RelativeLayout) _0_fields[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public static MessageFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException for a root whose tag is not this layout's, including a null tag.
        if ("layout/fragment_message_0".equals(view.getTag())) {
            return new MessageFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Null is allowed: the next pass then sets null click listeners on the three rows, removing
     * any earlier handler.
     */
    public void setFragment(MessageFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Property id 15 is the same id that setVariable routes here.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Only id 15 is handled, with its value cast to MessageFragment; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 15:
                setFragment((MessageFragment) variable);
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
        MessageFragment galleryFragment = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read after the lock is released; the dirty bits decide whether this value is applied.
        galleryFragment = this.fragment;
        ClickHandler fragmentHandler = null;
        // Builds a handler only when a bit is set and a fragment exists; otherwise fragmentHandler
        // stays null. For example, after setFragment(f) the flags hold 1, so 1 & 3 is 1 and a
        // handler bound to f is created.
        if (!((dirtyFlags & 3) == 0 || galleryFragment == null)) {
            // One handler instance is reused for all three entries.
            ClickHandler clickHandler = this.clickHandler;
            if (clickHandler == null) {
                clickHandler = new ClickHandler();
                this.clickHandler = clickHandler;
            }
            fragmentHandler = clickHandler.withFragment(galleryFragment);
        }
        // Also runs when there is no fragment: with flags 2 from invalidateAll and a null
        // fragment, the three rows get null listeners.
        if ((dirtyFlags & 3) != 0) {
            this.systemMessageLayout.setOnClickListener(fragmentHandler);
            this.noticeLayout.setOnClickListener(fragmentHandler);
            this.examineLayout.setOnClickListener(fragmentHandler);
        }
    }

    /**
     * A click listener that forwards to the fragment it was last given. One instance is shared by
     * the three rows, and the clicked view passed through onClick is the only thing that tells
     * them apart.
     */
    public static class ClickHandler implements View.OnClickListener {
        private MessageFragment fragment;

        /**
         * Re-points this handler and returns it, or returns null for a null fragment, so the
         * result can go straight to setOnClickListener.
         */
        public ClickHandler withFragment(MessageFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        /**
         * Depends on withFragment having stored a non-null fragment; executeBindings installs the
         * handler only in that case.
         */
        @Override
        public void onClick(View v) {
            this.fragment.onMessageTypeClick(v);
        }
    }
    /**
     * Replaces the flags with bit 1, so the next pass re-applies the listeners from the current
     * fragment.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
