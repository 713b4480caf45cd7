/*
 * Binds one reply's username, datetime, floor and content into the text views of the comment_item
 * layout, and exposes typed references to its other views. The constructor maps the view tree
 * once, then calls invalidateAll() to schedule a first pass. setComment(), or setVariable(30,
 * ...), stores the reply, sets dirty bit 1 and requests a rebind. executeBindings() later takes
 * and clears the dirty bits under the object's lock, and writes the four strings when bit 1 or bit
 * 2 is set.
 */
package com.pellevik.activity.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Reply;
import com.pellevik.activity.view.widget.CircleImageView;

public class CommentItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings() returns. Slots 5 to 7 are found
     * by id here; slots 0 to 4 are absent and are found by binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The reply last passed to setComment(). It is read only inside executeBindings() and may be
     * null.
     */
    private Reply comment;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings() reports pending work even before invalidateAll narrows the
     * value to bit 2.
     */
    private long mDirtyFlags = -1;
    public final TextView content;
    public final TextView datetime;
    public final TextView floor;
    public final CircleImageView head;
    private final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView username;
    public final View topLine;

    static {
        sViewsWithIds.put(R.id.top_line, 5);
        sViewsWithIds.put(R.id.iv_head, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    public CommentItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 is the slot count, one more than the highest slot 7, so every index read below is
        // within the array.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.content = (TextView) bindings[2];
        // Only the tag-found views (slots 0 to 4) have their tags cleared after mapping. The
        // id-found head, recyclerView and topLine are not touched.
        this.content.setTag(null);
        this.floor = (TextView) bindings[4];
        this.floor.setTag(null);
        this.head = (CircleImageView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.username = (TextView) bindings[1];
        this.username.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.datetime = (TextView) bindings[3];
        this.datetime.setTag(null);
        this.topLine = (View) bindings[5];
        setRootTag(root);
        // Schedules a first pass, so the text views are written even before any reply is set; with
        // a null reply they get null text.
        invalidateAll();
    }

    public static CommentItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag is exactly this string is accepted. A null or different tag falls
        // through to the exception, whose message shows the tag.
        if ("layout/comment_item_0".equals(view.getTag())) {
            return new CommentItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setComment(Reply comment) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.comment = comment;
        synchronized (this) {
            // Bit 1 marks a changed comment. It is ORed in, so it sits alongside bit 2 until executeBindings()
            // clears both.
            this.mDirtyFlags |= 1;
        }
        // 30 is the same id that setVariable() routes here, so observers of that property hear of
        // the change.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 30 is the only variable accepted. A value that is not a Reply fails the cast with
            // ClassCastException. Any other id returns false, telling the caller it was not
            // handled.
            case 30:
                setComment((Reply) variable);
                return true;
        }
        return false;
    }

    // No observable fields are bound
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Writes the comment's values into the views when the comment or everything is dirty
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String content;
        String floor;
        String username;
        String datetime;
        synchronized (this) {
            // Copying and zeroing in one locked block means a racing setComment() either lands in
            // this snapshot or leaves its bit for the next pass, so no change is lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        username = null;
        datetime = null;
        floor = null;
        content = null;
        // Reading the field once into a local keeps all four getters on the same reply, even if
        // setComment() swaps it mid-pass.
        Reply comment = this.comment;
        // Mask 3 covers bit 1 (setComment) and bit 2 (invalidateAll). For example, setComment()
        // right after construction leaves flags 2|1 = 3, and 3 & 3 = 3, so the getters run. With a
        // null reply the four strings stay null.
        if ((dirtyFlags & 3) != 0 && comment != null) {
            username = comment.getUsername();
            datetime = comment.getDatetime();
            floor = comment.getFloor();
            content = comment.getContent();
        }
        // This is kept apart from the null check, so a null reply still writes null into the four
        // views instead of leaving earlier text.
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, content);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.floor, floor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.username, username);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.datetime, datetime);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them. A pending bit 1 is dropped, but
            // bit 2 alone still passes the mask in executeBindings().
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    // Whether any binding is still pending
    @Override
    public boolean hasPendingBindings() {
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }
}
