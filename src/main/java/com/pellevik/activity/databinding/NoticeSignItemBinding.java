/*
 * Binds a NoticeSign to a list row that shows an avatar and a username. setNoticeSign(), or
 * setVariable() with id 32, stores the item, sets dirty bit 0x1 and requests a rebind.
 * executeBindings() later takes the flags and clears them under the object's lock, then writes the
 * username text. The avatar view is only located here and is not written, so callers fill it
 * themselves.
 */
package com.pellevik.activity.databinding;

import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.NoticeSign;
import com.pellevik.activity.view.widget.CircleImageView;

public class NoticeSignItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the head view is looked up by resource id, at slot 2. The root and the username are
     * found through their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CircleImageView avatar;
    private final RelativeLayout rootLayout;
    public final android.support.v7.widget.AppCompatTextView username;
    private NoticeSign noticeSign;
    /**
     * Bit 0x1 marks a new NoticeSign and bit 0x2 a full refresh. Starting at -1 sets every bit, so
     * the first executeBindings() pass binds everything.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.head, 2);
    }

    public NoticeSignItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are three slots: 0 is the root layout, 1 is the username and 2 is the avatar. The
        // tag-found views have their tags cleared once they are mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.avatar = (CircleImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.username = (AppCompatTextView) bindings[1];
        this.username.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static NoticeSignItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout fails this comparison. So does a view with a null
        // tag, and both throw instead of being bound.
        if (!"layout/item_notice_sign_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoticeSignItemBinding(bindingComponent, view);
    }

    public void setNoticeSign(NoticeSign noticeSign) {
        this.noticeSign = noticeSign;
        // The lock keeps this OR from racing with executeBindings(), which reads the flags and
        // zeroes them in one step.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 32 is taken. Any other id returns false and leaves state unchanged. A value of
        // the wrong type makes the cast throw.
        switch (variableId) {
            case 32:
                setNoticeSign((NoticeSign) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every case returns false. Field changes
        // therefore never mark this binding dirty.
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
        NoticeSign noticeSign = this.noticeSign;
        String averageUsername = null;

        // Mask 3 accepts either a new item (0x1) or a full refresh (0x2). With a null NoticeSign
        // the username stays null, and setText empties the view.
        if ((dirtyFlags & 3) != 0) {
            if (noticeSign != null) {
                averageUsername = noticeSign.getUsername();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.username, averageUsername);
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
            // This replaces the bits rather than adding to them. 0x2 alone still falls inside the
            // mask 3 checked in executeBindings().
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
