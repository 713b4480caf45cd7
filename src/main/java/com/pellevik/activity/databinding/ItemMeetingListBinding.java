/*
 * Binds one Meeting to an item_meeting_list row: its content, datetime, title and username are
 * written into four text views. The head image is exposed but not written by this class. The row's
 * root is a LinearLayout. The constructor maps six view slots and queues a full pass. setMeeting
 * marks bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock,
 * reads the four strings through the Meeting getters and writes them when the 0x3 mask matches.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pellevik.activity.R;

public class ItemMeetingListBinding extends ViewDataBinding {

    public final android.support.v7.widget.AppCompatTextView content;
    public final android.support.v7.widget.AppCompatImageView head;
    public final android.support.v7.widget.AppCompatTextView datetime;
    public final android.support.v7.widget.AppCompatTextView title;
    public final android.support.v7.widget.AppCompatTextView username;
    private final LinearLayout root;
    /**
     * -1 leaves every bit pending until invalidateAll sets 0x2. setMeeting adds 0x1.
     */
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Registers only the head view's id, at slot 5. The four text views and the root are found
     * through their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head, 5);
    }

    public ItemMeetingListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: root 0, datetime 1, username 2, title 3, content 4, head 5. The casts below
        // rely on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.content = (android.support.v7.widget.AppCompatTextView) bindings[4];
        // Each tagged view has its tag reset after lookup. The id-mapped head at slot 5 is left as
        // is.
        this.content.setTag(null);
        this.head = (android.support.v7.widget.AppCompatImageView) bindings[5];
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.datetime = (android.support.v7.widget.AppCompatTextView) bindings[1];
        this.datetime.setTag(null);
        this.title = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.title.setTag(null);
        this.username = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.username.setTag(null);
        setRootTag(root);
        // Ensures one initial pass writes all four texts, even if setMeeting is never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a pass is still owed, including the constructor's 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces other bits, which is enough because 0x2 & 0x3 is nonzero and
            // triggers every write.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 20 routes to setMeeting. The value must be a Meeting, or the cast throws. Any
            // other id gives false.
            case 20:
                setMeeting((com.pellevik.activity.model.entity.Meeting) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields declared in the super call, there is no field to react to.
        switch (localFieldId) {
        }
        return false;
    }

    public static ItemMeetingListBinding bind(View root, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's marker. Otherwise it throws with the
        // actual tag in the message.
        if (!"layout/item_meeting_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemMeetingListBinding(bindingComponent, root);
    }

      private com.pellevik.activity.model.entity.Meeting meeting;

    public void setMeeting(com.pellevik.activity.model.entity.Meeting meeting) {
        this.meeting = meeting;
        synchronized (this) {
            // The OR keeps a refresh bit that is still pending. For example, setting a meeting
            // before the first pass leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of id 20 first, then schedules the rebind.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing happen together under the lock, so a setMeeting during the pass
            // sets 0x1 again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellevik.activity.model.entity.Meeting meeting = null;
        java.lang.String meetingContent = null;
        java.lang.String meetingTitle = null;
        java.lang.String meetingUsername = null;
        java.lang.String meetingDatetime = null;

        // 0x3 covers both the meeting bit and the refresh bit. For example, flags 0x1 give 0x1 &
        // 0x3 = 1, so all four getters run.
        if ((dirtyFlags & 0x3L) != 0) {

                meeting = this.meeting;

                // With no meeting, all four strings stay null and every text view gets null.
                if (meeting != null) {
                    // read meeting.content
                    meetingContent = meeting.getContent();
                    // read meeting.title
                    meetingTitle = meeting.getTitle();
                    // read meeting.username
                    meetingUsername = meeting.getUsername();
                    // read meeting.datetime
                    meetingDatetime = meeting.getDatetime();
                }
        }
        // The content, datetime, title and username strings go to the views with the same names,
        // under the same mask as the reads.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, meetingContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.datetime, meetingDatetime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, meetingTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.username, meetingUsername);
        }
    }
    /* flag mapping
        flag 0 (0x1L): meeting
        flag 1 (0x2L): null
    flag mapping end*/
}
