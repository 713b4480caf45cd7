/*
 * Binds a space post row so its five text labels show a Space's user name, content, date-time,
 * assist and reply text. The avatar, the image gallery list and the calculate container are
 * exposed through public fields but receive nothing from data. setSpace or setVariable store the
 * post, set bit 1 and request a rebind; executeBindings then reads all five getters and writes the
 * labels in one pass. Bit 4 marks a full refresh, so the mask 5 covers both causes.
 */
package com.pellevik.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellevik.activity.R;
import com.pellevik.activity.model.entity.Space;
import com.pellevik.activity.view.widget.CircleImageView;

public class ItemSpaceListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    public final RelativeLayout calculate;
    public final TextView reply;
    public final TextView content;
    public final TextView datetime;
    public final RecyclerView gallery;
    public final CircleImageView head;
    public final TextView username;
    public final TextView assist;
    private final RelativeLayout root;
    private Space space;
    private long dirtyFlags = -1L;

    public ItemSpaceListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: root 0, the five bound labels 1 to 5, and the three id entries 6 to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.calculate = (RelativeLayout) bindings[8];
        this.reply = (TextView) bindings[5];
        // Each bound label's tag is cleared after mapping, as the root's is; the id-mapped views
        // are left as they are.
        this.reply.setTag(null);
        this.content = (TextView) bindings[2];
        this.content.setTag(null);
        this.datetime = (TextView) bindings[3];
        this.datetime.setTag(null);
        this.gallery = (RecyclerView) bindings[7];
        this.head = (CircleImageView) bindings[6];
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.username = (TextView) bindings[1];
        this.username.setTag(null);
        this.assist = (TextView) bindings[4];
        this.assist.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_head, 6);
        viewsWithIds.put(R.id.gallery, 7);
        // Only views that take no data have id entries; the labels reach their slots without them.
        viewsWithIds.put(R.id.calculate, 8);
    }

    public static ItemSpaceListBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_space_list_0".equals(view.getTag()))
            return new ItemSpaceListBinding(bindingComponent, view);
        else throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setSpace(Space space) {
        this.space = space;
        synchronized (this) {
            // Bit 1 marks a new space, set under the lock that executeBindings uses to copy and
            // clear the flags.
            this.dirtyFlags |= 1;
        }
        // setVariable accepts the same id, 33.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 4 is the full-refresh bit; bit 2 is set nowhere in this class, so the mask in
            // executeBindings is 1 | 4 = 5.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 33:
                setSpace((Space) variable);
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
        long dirtyFlags = 0L;
        String spaceDatetime = null;
        String spaceContent = null;
        String spaceUsername = null;
        String spaceReply = null;
        String spaceAssist = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Space space = this.space;

        // For example, after invalidateAll the flags are 4, and 4 & 5 = 4, so the labels are
        // rewritten even if no space was ever set.
        if ((dirtyFlags & 5) != 0) {

            if (space != null) {
                spaceDatetime = space.getDatetime();
                spaceContent = space.getContent();
                spaceUsername = space.getUsername();
                spaceReply = space.getReply();
                spaceAssist = space.getAssist();
            }
        }
        if ((dirtyFlags & 5) != 0) {
            // With a null space all five labels receive null; in this class the labels are always
            // written together, never one at a time.
            TextViewBindingAdapter.setText(this.assist, spaceAssist);
            TextViewBindingAdapter.setText(this.content, spaceContent);
            TextViewBindingAdapter.setText(this.datetime, spaceDatetime);
            TextViewBindingAdapter.setText(this.reply, spaceReply);
            TextViewBindingAdapter.setText(this.username, spaceUsername);
        }
    }

}
