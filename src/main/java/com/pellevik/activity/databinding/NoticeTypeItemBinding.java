/*
 * Fills a notice-type list row from a NoticeType. The title, notice and content texts come from
 * the item. The icon, count tag and unread views are only located, for callers to set.
 * setNoticeType(), or setVariable() with id 36, stores the item, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll() sets 0x2 instead. executeBindings() takes a snapshot of the flags
 * and clears them under the lock, then writes all three texts in one pass whenever either bit is
 * set.
 */
package com.pellevik.activity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.NoticeType;
import com.pellevik.activity.view.widget.CircleImageView;

public class NoticeTypeItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView notice;
    public final TextView educationCountTag;
    public final TextView content;
    public final TextView title;
    public final CircleImageView icon;
    public final RelativeLayout rootLayout;
    public final TextView unreadView;
    private NoticeType noticeType;
    /**
     * Bit 0x1 marks a new NoticeType and 0x2 a full refresh. The constructor's invalidateAll()
     * replaces this initial -1 with 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        // These three views are found by resource id at slots 4 to 6. Their tags are left as they
        // are, unlike the tag-found views below.
        sViewsWithIds.put(R.id.iv_education, 4);
        sViewsWithIds.put(R.id.education_count_tag, 5);
        sViewsWithIds.put(R.id.unread, 6);
    }

    public NoticeTypeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are seven slots. Slots 0 to 3 (root, title, notice, content) come from binding
        // tags. Slots 4 to 6 (icon, count tag, unread view) come from the ids registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.notice = (TextView) bindings[2];
        this.notice.setTag(null);
        this.educationCountTag = (TextView) bindings[5];
        this.content = (TextView) bindings[3];
        this.content.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.icon = (CircleImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.unreadView = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static NoticeTypeItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal this exact layout string. Any other tag, including null, throws
        // instead of binding.
        if (!"layout/item_notice_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoticeTypeItemBinding(bindingComponent, view);
    }

    public void setNoticeType(NoticeType noticeType) {
        this.noticeType = noticeType;
        // The flag update is locked so that it cannot interleave with the read-and-clear in
        // executeBindings().
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 36 is accepted. Every other id returns false without changing anything.
        switch (variableId) {
            case 36:
                setNoticeType((NoticeType) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change can dirty this binding.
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
        NoticeType noticeType = this.noticeType;
        String averageNotice = null;
        String averageContent = null;
        String averageTitle = null;

        // The getters run only for a non-null item. Otherwise all three strings stay null, and
        // setText empties each view, so a row bound to null shows no earlier item's text.
        if ((dirtyFlags & 3) != 0) {
            if (noticeType != null) {
                averageNotice = noticeType.getNotice();
                averageContent = noticeType.getContent();
                averageTitle = noticeType.getTitle();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.notice, averageNotice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, averageContent);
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
            // This assignment overwrites the flags instead of ORing into them, so a pending 0x1 is
            // dropped. 0x2 alone still passes the mask 3 check.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
