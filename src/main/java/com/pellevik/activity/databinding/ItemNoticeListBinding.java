/*
 * Fills an item_notice_list row from one Notice: username, title, content, datetime, sign, assist
 * and reply go into seven text views. The avatar, type image, gallery RecyclerView and calculate
 * layout are found by id and exposed without being written here. setNotice sets bit 0x1 and
 * requests a rebind. invalidateAll sets 0x4, and bit 0x2 is never set by this class.
 * executeBindings takes and clears the flags under the lock and writes all seven texts when 0x1 or
 * 0x4 is set.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;

public class ItemNoticeListBinding extends ViewDataBinding {

    public final RelativeLayout calculate;
    public final android.widget.TextView reply;
    public final android.widget.TextView content;
    public final android.widget.TextView datetime;
    public final android.support.v7.widget.RecyclerView gallery;
    public final com.pellevik.activity.view.widget.CircleImageView avatar;
    private final RelativeLayout root;
    public final android.widget.TextView username;
    public final android.widget.TextView assist;
    public final android.widget.TextView sign;
    public final android.widget.TextView title;
    public final android.widget.ImageView type;
    /**
     * -1 marks all bits pending until invalidateAll stores 0x4. setNotice then adds 0x1.
     */
    private long mDirtyFlags = -1;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four views are found by id: avatar from iv_head at 8, type at 9, gallery at 10, calculate at
     * 11. Slots 1 to 7 hold tag-located text views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_head, 8);
        sViewsWithIds.put(R.id.type, 9);
        sViewsWithIds.put(R.id.gallery, 10);
        sViewsWithIds.put(R.id.calculate, 11);
    }

    public ItemNoticeListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: root 0, username 1, title 2, content 3, datetime 4, sign 5, assist 6,
        // reply 7, followed by the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.calculate = (android.widget.RelativeLayout) bindings[11];
        this.reply = (android.widget.TextView) bindings[7];
        // Only tag-located views have their tag reset. The id-mapped calculate, gallery, avatar
        // and type keep theirs.
        this.reply.setTag(null);
        this.content = (android.widget.TextView) bindings[3];
        this.content.setTag(null);
        this.datetime = (android.widget.TextView) bindings[4];
        this.datetime.setTag(null);
        this.gallery = (android.support.v7.widget.RecyclerView) bindings[10];
        this.avatar = (com.pellevik.activity.view.widget.CircleImageView) bindings[8];
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.username = (android.widget.TextView) bindings[1];
        this.username.setTag(null);
        this.assist = (android.widget.TextView) bindings[6];
        this.assist.setTag(null);
        this.sign = (android.widget.TextView) bindings[5];
        this.sign.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        this.type = (android.widget.ImageView) bindings[9];
        setRootTag(root);
        // Sets 0x4 and schedules a first pass, so the seven text views are written even if no
        // notice is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, starting with the constructor's 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // The refresh bit here is 0x4, not 0x2. Assigning it alone is enough, since 0x4 & 0x5
            // = 4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 24 is accepted, and the value must be a Notice or the cast throws. Other ids
            // return false.
            case 24:
                setNotice((com.pellevik.activity.model.entity.Notice) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were declared (count 0), so every field event is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    public static ItemNoticeListBinding bind(View root, DataBindingComponent bindingComponent) {
        // Throws unless the root is tagged with this layout's marker, naming the tag found.
        if (!"layout/item_notice_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemNoticeListBinding(bindingComponent, root);
    }

      private com.pellevik.activity.model.entity.Notice notice;

    public void setNotice(com.pellevik.activity.model.entity.Notice notice) {
        this.notice = notice;
        synchronized (this) {
            // The OR keeps a pending refresh. For example, 0x4 | 0x1 = 0x5 before the first pass.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear id 24 before the rebind is scheduled.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear in one locked step, so a setNotice during the pass sets 0x1 again and
            // requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pellevik.activity.model.entity.Notice notice = null;
        java.lang.String noticeUsername = null;
        java.lang.String noticeSign = null;
        java.lang.String noticeDatetime = null;
        java.lang.String noticeTitle = null;
        java.lang.String noticeReply = null;
        java.lang.String noticeContent = null;
        java.lang.String noticeAssist = null;

        // 0x5 matches the notice bit 0x1 or the refresh bit 0x4. For example, flags 0x1 give 0x1 &
        // 0x5 = 1, so all seven getters run.
        if ((dirtyFlags & 0x5L) != 0) {

                notice = this.notice;

                // Without a notice, all seven strings stay null and each text view is set from
                // null.
                if (notice != null) {
                    // read notice.username
                    noticeUsername = notice.getUsername();
                    // read notice.sign
                    noticeSign = notice.getSign();
                    // read notice.datetime
                    noticeDatetime = notice.getDatetime();
                    // read notice.title
                    noticeTitle = notice.getTitle();
                    // read notice.reply
                    noticeReply = notice.getReply();
                    // read notice.content
                    noticeContent = notice.getContent();
                    // read notice.assist
                    noticeAssist = notice.getAssist();
                }
        }
        // Same mask as the reads, so each text is written exactly when it was recomputed. Each
        // string goes to the view of the same name.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.reply, noticeReply);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, noticeContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.datetime, noticeDatetime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.username, noticeUsername);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.assist, noticeAssist);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sign, noticeSign);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, noticeTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): notice
        flag 2 (0x4L): null
    flag mapping end*/
}
